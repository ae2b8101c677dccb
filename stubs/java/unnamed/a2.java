// Stand-in for Google Mobile Ads' AdLoader and its Builder (a). Every load answers "no fill"
// asynchronously on the main looper through the listener's onAdFailedToLoad (y1.m).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a2 {
    private final Context context;
    private final String adUnitId;
    private final ix0.c nativeAdListener;
    private final y1 adListener;
    private final mx0 nativeAdOptions;

    a2(a builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
        nativeAdOptions = builder.nativeAdOptions;
    }

    /** loadAd(AdManagerAdRequest) */
    public void a(b2 request) {
        answerNoFill();
    }

    /** loadAd(AdRequest) */
    public void b(h2 request) {
        answerNoFill();
    }

    private void answerNoFill() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.m(rm0.noFill());
            }
        });
    }

    public static class a {
        private final Context context;
        private final String adUnitId;
        private ix0.c nativeAdListener;
        private y1 adListener;
        private mx0 nativeAdOptions;

        public a(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** forNativeAd(listener) */
        public a c(ix0.c nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        /** withAdListener(listener) */
        public a e(y1 adListener) {
            this.adListener = adListener;
            return this;
        }

        /** withNativeAdOptions(options) */
        public a f(mx0 nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
            return this;
        }

        /** build() */
        public a2 a() {
            return new a2(this);
        }
    }
}
