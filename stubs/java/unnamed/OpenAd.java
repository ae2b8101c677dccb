// Stand-in for Google Mobile Ads' AppOpenAd (with its AppOpenAdLoadCallback). Every load answers
// "no fill" asynchronously on the main looper through onAdFailedToLoad, so no instance is ever
// handed out.
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class OpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void setFullScreenCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(OpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
