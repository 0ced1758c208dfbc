// Stand-in for the InMobi SDK's internal class com.inmobi.media.g8 (not served here).
package com.inmobi.media;

public class g8 {
    public static class a_2 {
    }
}
