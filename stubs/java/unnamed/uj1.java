// Stand-in for Google Mobile Ads' RewardedAdLoadCallback.
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public abstract class uj1 {
    /** onAdFailedToLoad(error) */
    public abstract void a(LoadAdError loadAdError);

    /** onAdLoaded(ad) */
    public abstract void b(tj1 ad);
}
