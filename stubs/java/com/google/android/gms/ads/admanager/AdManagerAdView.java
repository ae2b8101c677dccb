// Stand-in for Google Mobile Ads' AdManagerAdView
// (com.google.android.gms.ads.admanager.AdManagerAdView, Ad Manager banner).
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void loadAd(AdManagerAdRequest adManagerAdRequest) {
        // The request is ignored and nothing is fetched, unlike the SDK, which sends it to get a
        // banner.
        requestAd();
    }
}
