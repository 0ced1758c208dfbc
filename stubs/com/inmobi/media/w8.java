// Stand-in for the InMobi SDK's internal class com.inmobi.media.w8 (not served here).
package com.inmobi.media;

public class w8 {
}
