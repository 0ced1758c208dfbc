// Stand-in for the Google Mobile Ads SDK's class com.google.android.gms.ads.LoadAdError (not served here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    /** Null when no ad server answered, as with every load here. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
