// Stand-in for the Audience Network SDK (com.facebook.ads.AdError): the error handed to onError.
package com.facebook.ads;

public class AdError {
    /** The answer every stand-in load gives: there is no ad to serve here. */
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
