// Stand-in for Google Mobile Ads' RewardedAd. Every load answers "no fill" asynchronously on the
// main looper through the callback's onAdFailedToLoad (a).
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class tj1 {
    /** load(context, adUnitId, request, loadCallback) */
    public static void b(Context context, String adUnitId, AdRequest request, uj1 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(LoadAdError.noFill()));
    }
}
