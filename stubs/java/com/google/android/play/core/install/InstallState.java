// Stands in for Play Core's in-app update InstallState (its Play Store service cannot run here). Only what the app
// calls: installStatus() gives the install status. The update stand-in (AppUpdateManager) never
// reports a state change, so no instance is ever handed out.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** Install status (InstallStatus: e.g. 4 installed, 11 downloaded). */
    public abstract int installStatus();
}
