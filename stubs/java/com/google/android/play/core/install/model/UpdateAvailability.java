// Stands in for Play Core's in-app update UpdateAvailability constants (not available here): the
// values AppUpdateInfo.updateAvailability() answers.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
}
