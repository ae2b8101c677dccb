// Stands in for Play services' OnSuccessListener (com.google.android.gms.tasks, not available
// here): receives a successful Task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
