// Stand-in for the InMobi SDK's internal error class com.inmobi.media.b2 (not served here).
package com.inmobi.media;

/** An SDK error that wraps the exception behind it. */
public class b2 extends Exception {
    public b2(Exception cause) {
        super(cause);
    }
}
