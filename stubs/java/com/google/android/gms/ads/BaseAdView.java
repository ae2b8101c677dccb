// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads.BaseAdView): the banner view
// AdView and AdManagerAdView extend. A plain FrameLayout; every load answers "no fill"
// asynchronously on the main looper through the listener's onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private boolean destroyed = false;

    public BaseAdView(Context context) {
        super(context);
    }

    /** Size and unit id select no ad here: every load answers "no fill". */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the answer arrives, so one set after the load still hears it. */
    protected void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** Nothing is shown, so there is nothing to pause or resume. */
    public void pause() {
    }

    public void resume() {
    }

    /** A destroyed view gets no further answers. */
    public void destroy() {
        // Only this flag is set; the SDK's destroy also releases the loaded ad and its resources.
        destroyed = true;
    }
}
