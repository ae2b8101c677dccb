// Stand-in for Google Mobile Ads' AdListener (banner and ad-loader events). Like the SDK's, its
// methods do nothing unless overridden.
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public abstract class y1 {
    /** onAdFailedToLoad(error) */
    public void m(LoadAdError error) {
    }

    /** onAdLoaded() */
    public void p() {
    }
}
