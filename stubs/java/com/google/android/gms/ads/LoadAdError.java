// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads.LoadAdError), the error a
// failed load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Only a message is kept; the SDK's load error also carries a code, a domain and response
     * info.
     */
    public LoadAdError(String message) {
        super(message);
    }

    /** The only answer the stand-in loads give. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
