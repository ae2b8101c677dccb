// Stand-in for the Play in-app review library's review manager. The app-store service cannot run
// here: every review request answers unsuccessful, so the app shows its own rate dialog. Only a
// test's own call to setAnswerSuccessfulForTest(true) makes requests succeed.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class BillingManager {
    private static boolean answerSuccessful = false;

    BillingManager(Context context) {
    }

    /**
     * For tests only: whether later requests and flows answer successfully.
     */
    public static void setAnswerSuccessfulForTest(boolean successful) {
        answerSuccessful = successful;
    }

    /**
     * Asks the store for a review token: unsuccessful with no result, unless a test said otherwise.
     */
    public LoadResult requestItem() {
        return answerSuccessful ? new LoadResult(true, new RecordItem()) : new LoadResult(false, null);
    }

    /**
     * Runs the review flow for a token from requestItem; it shows nothing here.
     */
    public LoadResult launch(Activity activity, RecordItem item) {
        return new LoadResult(answerSuccessful && item != null, null);
    }
}
