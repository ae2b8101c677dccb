// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError): the message of a
// failure, as a failed full-screen show reports it (no full-screen ad is ever loaded here, so no
// show ever fails) and as LoadAdError carries it.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Takes only a message, whereas the SDK's also takes a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
