// Stand-in for the Google Mobile Ads SDK's class com.google.android.gms.ads.AdapterResponseInfo (not served here).
package com.google.android.gms.ads;

/** One mediation adapter's part of a ResponseInfo; none is made here. */
public abstract class AdapterResponseInfo {
    public abstract String getAdapterClassName();

    public abstract AdError getAdError();
}
