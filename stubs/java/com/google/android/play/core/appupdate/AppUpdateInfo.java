// Stands in for Play Core's in-app update AppUpdateInfo (its Play Store service cannot run here). The stand-in update
// service knows of no update, so its info always reads "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** Update availability (UpdateAvailability: 1 none, 2 available). */
    public int updateAvailability() {
        return updateAvailability;
    }

    /**
     * Whether the given update type (AppUpdateType: 0 flexible, 1 immediate) may be started: only
     * for an available update.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        // The update type is ignored here, whereas Play Core also checks that a flow for that type
        // can be offered.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }

    /** Install status of a running update (InstallStatus: 11 downloaded). */
    public int installStatus() {
        return installStatus;
    }
}
