// Stand-in for Google Mobile Ads' AdListener (banner and ad-loader events). Like the SDK's, its
// methods do nothing unless overridden.
package unnamed;

public abstract class y1 {
    /** onAdFailedToLoad(error) */
    public void m(rm0 error) {
    }

    /** onAdLoaded() */
    public void p() {
    }
}
