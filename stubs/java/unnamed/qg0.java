// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public abstract class qg0 {
    /** onAdFailedToLoad(error) */
    public abstract void a(LoadAdError loadAdError);

    /** onAdLoaded(ad) */
    public abstract void b(pg0 ad);
}
