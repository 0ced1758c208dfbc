// Stand-in for the Calldorado SDK's minified class com.calldorado.ad.u7X (not served here).
package com.calldorado.ad;

public final class u7X {
    /** Why an ad load failed. */
    public enum pGh { ERROR_NO_FILL, ERROR_GENERIC }
}
