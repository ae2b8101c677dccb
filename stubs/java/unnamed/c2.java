// Stand-in for Google Mobile Ads' AdManagerAdView (Ad Manager banner).
package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import android.content.Context;

public class c2 extends AdController {
    public c2(Context context) {
        super(context);
    }

    /** loadAd(request) */
    public void e(AdManagerAdRequest request) {
        requestAd();
    }
}
