// Stand-in for Google Mobile Ads' RewardedAdLoadCallback.
package unnamed;

public abstract class uj1 {
    /** onAdFailedToLoad(error) */
    public abstract void a(rm0 loadAdError);

    /** onAdLoaded(ad) */
    public abstract void b(tj1 ad);
}
