// Stand-in for the Audience Network SDK (com.facebook.ads.AdError): the error handed to onError.
package com.facebook.ads;

/**
 * Lacks the SDK's getErrorCode and carries only a message.
 */
public class AdError {
    /** The answer every stand-in load gives: there is no ad to serve here. */
    public static final AdError NO_FILL = new AdError("No Fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
