// Stands in for Play Core's AppUpdateManager (not available here). There is no app store to ask,
// so it answers "no update available": b() delivers, on the main looper, an info with
// availability 1 and nothing downloaded; no install state ever changes.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

public class f7 {
    /** Receives the update info once it is known. */
    public interface InfoListener {
        void onSuccess(e7 updateInfo);
    }

    /** The pending answer of b(); e(listener) adds a success listener. */
    public static class InfoTask {
        private final e7 info;

        InfoTask(e7 info) {
            this.info = info;
        }

        public InfoTask e(final InfoListener listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(info);
                }
            });
            return this;
        }
    }

    public f7(Context context) {
    }

    /** The update info: no update available. */
    public InfoTask b() {
        return new InfoTask(new e7(e7.UPDATE_NOT_AVAILABLE, e7.INSTALL_STATUS_UNKNOWN));
    }

    /** Registers an install state listener; no install state ever changes, so the listener is never called. */
    public void d(InstallStateListener listener) {
    }

    /** Unregisters an install state listener. */
    public void e(InstallStateListener listener) {
    }

    /**
     * Starts the update flow for the info; returns false because only an available update can be
     * started and none is.
     */
    public boolean c(e7 updateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }

    /** Completes a downloaded update; none is ever downloaded, so there is nothing to install. */
    public void a() {
    }
}
