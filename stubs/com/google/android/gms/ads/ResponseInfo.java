// Stand-in for the Google Mobile Ads SDK's class com.google.android.gms.ads.ResponseInfo (not served here).
package com.google.android.gms.ads;

import java.util.List;

/** What an ad server said about a filled request; no load is filled here, so none is made. */
public abstract class ResponseInfo {
    public abstract String getMediationAdapterClassName();

    public abstract List<AdapterResponseInfo> getAdapterResponses();
}
