// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.ads.a_2 (not served here).
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
