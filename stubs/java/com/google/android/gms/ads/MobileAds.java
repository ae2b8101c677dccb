// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): SDK start-up. The
// listener is told, asynchronously on the main looper, that start-up is done.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.InitListener;
import unnamed.InitStatus;

public class MobileAds {
    /** initialize(context, listener) */
    public static void a(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitStatus()));
    }
}
