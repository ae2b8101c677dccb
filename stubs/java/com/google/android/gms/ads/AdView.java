// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView, Admob banner).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
        // The request is ignored and nothing is fetched, unlike the SDK, which sends it to get a
        // banner.
        requestAd();
    }
}
