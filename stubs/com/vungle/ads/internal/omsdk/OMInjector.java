// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.omsdk.OMInjector (not served here).
package com.vungle.ads.internal.omsdk;

public class OMInjector {
    // The stand-in measures no ad views, so there is no measurement script to inject.
    public static void a(OMInjector injector) {
    }
}
