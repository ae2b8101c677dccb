// Stand-in for the Audience Network SDK (com.facebook.ads.InterstitialAd): every load answers
// "no fill", so the ad is never loaded and never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /**
     * The context and placement id are dropped, whereas the SDK's ad loads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        NoFill.answer(this, config.listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Returns whether an ad was shown; without a loaded ad nothing is. */
    public boolean show() {
        return false;
    }
}
