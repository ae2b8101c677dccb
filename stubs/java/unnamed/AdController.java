// Stand-in for Google Mobile Ads' BaseAdView: the banner view k2 and c2 extend. A plain
// FrameLayout; every load answers "no fill" asynchronously on the main looper through the
// listener's onAdFailedToLoad (m).
package unnamed;

import com.google.android.gms.ads.LoadAdError;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class AdController extends FrameLayout {
    private y1 adListener;
    private boolean destroyed = false;

    public AdController(Context context) {
        super(context);
    }

    /** Size and unit id select no ad here: every load answers "no fill". */
    public void setAdSize(i2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(y1 adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the answer arrives, so one set after the load still hears it. */
    void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.m(LoadAdError.noFill());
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
        destroyed = true;
    }
}
