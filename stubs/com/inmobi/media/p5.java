// Stand-in for the InMobi SDK's internal callback com.inmobi.media.p5 (not served here).
package com.inmobi.media;

public interface p5 {
    void a(b2 error);
}
