// Stand-in for the InMobi SDK's internal class com.inmobi.media.o2 (not served here).
package com.inmobi.media;

import java.util.List;

public class o2 {
    public interface b {
        void a(List<?> items);
    }
}
