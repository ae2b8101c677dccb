// Stand-in for the Audience Network SDK (com.facebook.ads.NativeAd): every load answers "no fill",
// so the ad never loads and has no assets (the asset getters answer null).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public LoadConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        NoFill.answer(this, config.listener);
    }

    /**
     * Returns a fixed false, whereas the SDK's answers true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** Without a loaded ad there is nothing to make clickable. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
