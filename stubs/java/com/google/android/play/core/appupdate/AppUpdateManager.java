// Stands in for Play Core's AppUpdateManager (its Play Store service cannot run here). There is no app store to ask,
// so it answers "no update available": getAppUpdateInfo() delivers, on the main looper, an info
// with availability 1 (UPDATE_NOT_AVAILABLE) and nothing downloaded; no install state ever changes.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    /**
     * The context is ignored, and this is a class with a public constructor; Play Core's
     * AppUpdateManager is an interface obtained from the factory.
     */
    public AppUpdateManager(Context context) {
    }

    /** The update info, as a successful task: no update available. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // Each call returns a new info in a task that is already complete, so success listeners
        // run on the main thread and failure listeners never run.
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
    }

    /** Registers an install state listener; no install state ever changes, so the listener is never called. */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    /** Unregisters an install state listener. */
    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    /**
     * Starts the update flow for the info; returns false because only an available update can be
     * started and none is.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo updateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    /** Completes a downloaded update; none is ever downloaded, so there is nothing to install. */
    public void completeUpdate() {
    }
}
