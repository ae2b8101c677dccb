// Stand-in for Google Mobile Ads' AdLoader and its Builder (a). Every load answers "no fill"
// asynchronously on the main looper through the listener's onAdFailedToLoad (AdListener.onAdFailedToLoad).
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a2 {
    private final AdListener adListener;

    a2(a builder) {
        adListener = builder.adListener;
    }

    /** loadAd(AdManagerAdRequest) */
    public void a(AdManagerAdRequest request) {
        answerNoFill();
    }

    /** loadAd(AdRequest) */
    public void b(AdRequest request) {
        answerNoFill();
    }

    private void answerNoFill() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class a {
        private AdListener adListener;

        public a(Context context, String adUnitId) {
        }

        /** forNativeAd(listener); no native ad is ever loaded, so the listener is never called. */
        public a c(ix0.c nativeAdListener) {
            return this;
        }

        /** withAdListener(listener) */
        public a e(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /** withNativeAdOptions(options) */
        public a f(mx0 nativeAdOptions) {
            return this;
        }

        /** build() */
        public a2 a() {
            return new a2(this);
        }
    }
}
