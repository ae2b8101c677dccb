// Stands in for Play Core's in-app update InstallState (not available here). Only what the app
// calls: c() gives the install status.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    /** Install status (e.g. 4 installed, 11 downloaded). */
    public int c() {
        return installStatus;
    }
}
