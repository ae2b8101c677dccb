// Stand-in for the Audience Network SDK (com.facebook.ads.RewardedInterstitialAd): every load
// answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        NoFill.answer(this, config.listener);
    }

    public static class LoadConfigBuilder {
        private RewardedInterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final RewardedInterstitialAdListener listener;

        LoadConfig(RewardedInterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
