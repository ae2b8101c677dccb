// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package unnamed;

public abstract class qg0 {
    /** onAdFailedToLoad(error) */
    public abstract void a(rm0 loadAdError);

    /** onAdLoaded(ad) */
    public abstract void b(pg0 ad);
}
