// Stand-in for the Audience Network SDK (com.facebook.ads.AdView): a banner view; every load
// answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    /**
     * The placement id and size are dropped, whereas the SDK's banner requests its ad with them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<AdListener> config) {
        NoFill.answer(this, config.listener);
    }
}
