// Stand-in for Amazon's APS SDK class com.amazon.aps.shared.util.ApsAsyncUtil (not served here).
package com.amazon.aps.shared.util;

public class ApsAsyncUtil {
    public interface ApsReturnRunnable {
        Object run();
    }
}
