// Stand-in for the Play in-app review library's ReviewManager. The app-store service cannot run
// here: every review request answers unsuccessful, so the app shows its own rate dialog. Only a
// test's own call to setAnswerSuccessfulForTest(true) makes requests succeed.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    private static boolean answerSuccessful = false;

    ReviewManager(Context context) {
    }

    /**
     * For tests only: whether later requests and flows answer successfully.
     */
    public static void setAnswerSuccessfulForTest(boolean successful) {
        answerSuccessful = successful;
    }

    /**
     * Asks the store for a review info: unsuccessful with no result, unless a test said otherwise.
     */
    public Task<ReviewInfo> requestReviewFlow() {
        return answerSuccessful ? Tasks.forResult(new ReviewInfo()) : Tasks.<ReviewInfo>forException(new Exception("No store to ask for a review"));
    }

    /**
     * Runs the review flow for a review info from requestReviewFlow; it shows nothing here.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return answerSuccessful && reviewInfo != null ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(new Exception("No review flow to run"));
    }
}
