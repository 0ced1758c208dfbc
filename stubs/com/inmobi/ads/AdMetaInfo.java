// Stand-in for the InMobi SDK's class com.inmobi.ads.AdMetaInfo (not served here).
package com.inmobi.ads;

public class AdMetaInfo {
}
