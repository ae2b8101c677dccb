// Stands in for Play Core's in-app update UpdateAvailability constants (its Play Store service cannot run here): the
// values AppUpdateInfo.updateAvailability() answers.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
}
