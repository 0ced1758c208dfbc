// Stand-in for the Google Mobile Ads SDK's class com.google.android.gms.ads.formats.NativeAdOptions (not served here).
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
