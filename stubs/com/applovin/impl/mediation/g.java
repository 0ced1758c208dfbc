// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.g (not served here).
package com.applovin.impl.mediation;

/** A mediated ad as the SDK holds it. */
public class g {
    /** Text describing the ad, for logs. */
    public static String d(g ad) {
        return String.valueOf(ad);
    }
}
