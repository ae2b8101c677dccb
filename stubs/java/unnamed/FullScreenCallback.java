// Stand-in for Google Mobile Ads' FullScreenContentCallback as the app-open ad takes it.
package unnamed;

public abstract class FullScreenCallback {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdShowError adError);

    public abstract void onAdShowed();
}
