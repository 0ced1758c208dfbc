// Stand-in for the Calldorado SDK's class com.calldorado.ThirdPartyLibraries (not served here).
package com.calldorado;

public final class ThirdPartyLibraries {
    /** Starts the SDK's bundled third-party libraries: none are bundled here, so it completes at once. */
    public static void a(ThirdPartyLibraries libraries) {
    }
}
