// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package unnamed;

public abstract class f70 {
    /** onAdDismissedFullScreenContent() */
    public abstract void b();

    /** onAdFailedToShowFullScreenContent(error) */
    public abstract void c(w1 adError);

    /** onAdShowedFullScreenContent() */
    public abstract void e();
}
