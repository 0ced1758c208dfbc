// Stand-in for the InMobi SDK's internal class com.inmobi.media.f2 (not served here).
package com.inmobi.media;

public class f2 {
}
