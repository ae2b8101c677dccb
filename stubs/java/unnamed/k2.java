// Stand-in for Google Mobile Ads' AdView (Admob banner).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class k2 extends AdController {
    public k2(Context context) {
        super(context);
    }

    public k2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd(request) */
    public void b(h2 request) {
        requestAd();
    }
}
