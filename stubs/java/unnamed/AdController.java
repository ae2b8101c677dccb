// Stand-in for Google Mobile Ads' BaseAdView: the banner view k2 and c2 extend. A plain
// FrameLayout; every load answers "no fill" asynchronously on the main looper through the
// listener's onAdFailedToLoad (m).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AdController extends FrameLayout {
    private i2 adSize;
    private String adUnitId;
    private y1 adListener;
    private boolean paused = false;
    private boolean destroyed = false;

    public AdController(Context context) {
        super(context);
    }

    public AdController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(i2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(y1 adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the answer arrives, so one set after the load still hears it. */
    void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.m(rm0.noFill());
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** A destroyed view gets no further answers. */
    public void destroy() {
        destroyed = true;
    }
}
