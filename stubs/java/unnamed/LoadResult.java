// Stand-in for the Play in-app review library's task (the result of a review request or of a
// review flow). The app-store service cannot run here; BillingManager hands out these results.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A finished request: successful or not, with its result object (a RecordItem for a successful
 * review request). Complete listeners are called on the main looper, after the caller's current
 * work, as the library does.
 */
public class LoadResult {
    public interface CompleteListener {
        void onComplete(LoadResult result);
    }

    private final boolean successful;
    private final Object result;

    LoadResult(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }

    public LoadResult addCompleteListener(final CompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(LoadResult.this);
            }
        });
        return this;
    }
}
