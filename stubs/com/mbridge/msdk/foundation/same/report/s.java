// Stand-in for Mintegral's SDK class com.mbridge.msdk.foundation.same.report.s (not served here).
package com.mbridge.msdk.foundation.same.report;

/** A report under a key. */
public class s {
    private final String key;

    private s(String key) {
        this.key = key;
    }

    public static class a_2 {
        private final String key;

        public a_2(String key) {
            this.key = key;
        }

        public s a() {
            return new s(key);
        }
    }
}
