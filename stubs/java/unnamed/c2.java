// Stand-in for Google Mobile Ads' AdManagerAdView (Ad Manager banner).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class c2 extends AdController {
    public c2(Context context) {
        super(context);
    }

    public c2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd(request) */
    public void e(b2 request) {
        requestAd();
    }
}
