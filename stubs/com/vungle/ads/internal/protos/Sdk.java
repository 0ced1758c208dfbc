// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.protos.Sdk (not served here).
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum Reason {
        }
    }
}
