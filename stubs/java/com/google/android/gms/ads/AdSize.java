// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize): the banner sizes the
// app picks from.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x50 dp */
    public static final AdSize BANNER = new AdSize();
    /** 320x100 dp */
    public static final AdSize LARGE_BANNER = new AdSize();
    /** 300x250 dp */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    /**
     * Each size here is a bare token with no width or height, unlike the SDK's, which reports
     * both.
     */
    private AdSize() {
    }
}
