// Stands in for Play services' Task (com.google.android.gms.tasks, not available here): the
// answer of the Play in-app update and review stand-ins (the update info, a review request or a
// review flow). A stand-in task is finished when it is made, successful or not, with its result
// (a ReviewInfo for a successful review request); listeners are called on the main looper, after
// the caller's current work, as the library does.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final boolean successful;
    private final TResult result;

    public Task(boolean successful, TResult result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TResult getResult() {
        return result;
    }

    /** Hands a successful task's result to the listener; an unsuccessful task never calls it. */
    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        if (successful) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    /** Hands the finished task, successful or not, to the listener. */
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
