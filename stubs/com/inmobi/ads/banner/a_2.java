// Stand-in for the InMobi SDK's internal class com.inmobi.ads.banner.a_2 (not served here).
package com.inmobi.ads.banner;

public class a_2 {
}
