// Stand-in for the Audience Network SDK's class com.facebook.ads.AdError (not served here).
package com.facebook.ads;

public class AdError {
    /** The documented Audience Network no-fill code. */
    public static final AdError NO_FILL = new AdError(1001);

    private final int errorCode;

    private AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
