// Stand-in for the Google Mobile Ads SDK's class com.google.android.gms.ads.AdRequest (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    final List<String> keywords;
    final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(List<String> keywords, Map<Class<?>, Bundle> networkExtras) {
        this.keywords = keywords;
        this.networkExtras = networkExtras;
    }

    /** No test device is registered with this stand-in. */
    public boolean isTestDevice(Context context) {
        // Always false in this stub, whereas the SDK answers from the test device IDs set in its
        // request configuration.
        return false;
    }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords, networkExtras);
        }
    }
}
