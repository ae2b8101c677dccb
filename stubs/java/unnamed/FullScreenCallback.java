// Stand-in for Google Mobile Ads' FullScreenContentCallback as the app-open ad takes it.
package unnamed;

import com.google.android.gms.ads.AdError;

public abstract class FullScreenCallback {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdError adError);

    public abstract void onAdShowed();
}
