// Stands in for Play Core's in-app update InstallStatus constants (its Play Store service cannot run here): the
// values AppUpdateInfo.installStatus() and InstallState.installStatus() answer.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int UNKNOWN = 0;
    int INSTALLED = 4;
    int DOWNLOADED = 11;
}
