// Stand-in for Google Mobile Ads' FullScreenContentCallback
// (com.google.android.gms.ads.FullScreenContentCallback), as the interstitial and app-open ads take
// it. No full-screen ad is ever loaded here, so it is never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * These three are abstract here, so a subclass must override each one; in the SDK they are
     * empty methods that a subclass may leave out.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
