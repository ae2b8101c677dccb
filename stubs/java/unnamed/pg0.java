// Stand-in for Google Mobile Ads' InterstitialAd (Admob and Ad Manager). Every load answers "no
// fill" asynchronously on the main looper through the callback's onAdFailedToLoad (a), so no
// instance is ever handed out.
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class pg0 {
    /** load(context, adUnitId, request, loadCallback) */
    public static void b(Context context, String adUnitId, AdRequest request, qg0 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(LoadAdError.noFill()));
    }

    /** setFullScreenContentCallback(callback) */
    public abstract void c(FullScreenContentCallback callback);

    /** show(activity) */
    public abstract void e(Activity activity);
}
