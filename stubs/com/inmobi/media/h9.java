// Stand-in for the InMobi SDK's internal class com.inmobi.media.h9 (not served here).
package com.inmobi.media;

public class h9 {
}
