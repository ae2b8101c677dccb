// Stand-in for the Audience Network SDK (com.facebook.ads.RewardedInterstitialAdListener).
package com.facebook.ads;

public interface RewardedInterstitialAdListener extends AdListener {
    void onRewardedInterstitialCompleted();

    void onRewardedInterstitialClosed();
}
