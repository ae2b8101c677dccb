// Stand-in for the Audience Network SDK (com.facebook.ads.RewardedInterstitialAd): every load
// answers "no fill".
package com.facebook.ads;

import android.content.Context;

/**
 * Lacks the SDK's isAdLoaded and show.
 */
public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public LoadConfig.Builder<RewardedInterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<RewardedInterstitialAdListener> config) {
        NoFill.answer(this, config.listener);
    }
}
