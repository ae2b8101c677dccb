// Stands in for Play services' OnCompleteListener (com.google.android.gms.tasks, not available
// here): receives a finished Task, successful or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
