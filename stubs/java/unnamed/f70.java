// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package unnamed;

import com.google.android.gms.ads.AdError;

public abstract class f70 {
    /** onAdDismissedFullScreenContent() */
    public abstract void b();

    /** onAdFailedToShowFullScreenContent(error) */
    public abstract void c(AdError adError);

    /** onAdShowedFullScreenContent() */
    public abstract void e();
}
