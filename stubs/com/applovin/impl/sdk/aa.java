// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.aa (not served here).
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

public class aa {
    /** Asks for ad topics; no topics are collected here, so there is nothing to do. */
    public static void a(aa target, GetTopicsRequest request) {
    }
}
