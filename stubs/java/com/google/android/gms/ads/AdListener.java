// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener: banner and
// ad-loader events). Like the SDK's, its methods do nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked, onAdClosed, onAdOpened and onAdImpression.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
