// Stand-in for the Audience Network SDK (com.facebook.ads.AdOptionsView): the AdChoices view of a
// native ad, a plain LinearLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Ignores its ad and shows no AdChoices icon, unlike the SDK's view.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
