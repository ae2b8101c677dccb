// Stand-in for Google Mobile Ads' AdView (Admob banner).
package unnamed;

import com.google.android.gms.ads.AdRequest;
import android.content.Context;

public class k2 extends AdController {
    public k2(Context context) {
        super(context);
    }

    /** loadAd(request) */
    public void b(AdRequest request) {
        requestAd();
    }
}
