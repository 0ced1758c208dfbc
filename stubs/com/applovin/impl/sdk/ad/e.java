// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.ad.e (not served here).
package com.applovin.impl.sdk.ad;

/** An ad as the SDK holds it. */
public class e {
}
