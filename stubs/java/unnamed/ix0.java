// Stand-in for Google Mobile Ads' NativeAd (with its Image (b), MediaContent and
// OnNativeAdLoadedListener (c)). Loads answer "no fill", so no instance is ever handed out.
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ix0 {
    public abstract void destroy();

    /** getAdvertiser() */
    public abstract String b();

    /** getBody() */
    public abstract String c();

    /** getCallToAction() */
    public abstract String d();

    /** getHeadline() */
    public abstract String e();

    /** getIcon() */
    public abstract b f();

    /** getMediaContent() */
    public abstract MediaContent g();

    /** getPrice() */
    public abstract String h();

    /** getStarRating() */
    public abstract Double j();

    /** getStore() */
    public abstract String k();

    /** NativeAd.Image */
    public abstract static class b {
        /** getDrawable() */
        public abstract Drawable a();
    }

    /** MediaContent */
    public interface MediaContent {
        d52 getVideoController();

        /** hasVideoContent() */
        boolean a();
    }

    /** OnNativeAdLoadedListener */
    public interface c {
        void a(ix0 ad);
    }
}
