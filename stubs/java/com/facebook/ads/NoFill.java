// Part of the Audience Network SDK stand-in: delivers the "no fill" answer of a load.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    /** Answers a load asynchronously on the main looper through the listener's error path. */
    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
