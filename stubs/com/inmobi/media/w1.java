// Stand-in for the InMobi SDK's internal class com.inmobi.media.w1 (not served here).
package com.inmobi.media;

public class w1 {
}
