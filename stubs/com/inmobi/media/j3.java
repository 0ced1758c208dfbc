// Stand-in for the InMobi SDK's internal class com.inmobi.media.j3 (not served here).
package com.inmobi.media;

public class j3 {
    /** A pre-draw check: lets the frame draw. */
    public static boolean a(j3 self) {
        return true;
    }
}
