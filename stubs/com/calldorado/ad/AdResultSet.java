// Stand-in for the Calldorado SDK's class com.calldorado.ad.AdResultSet (not served here).
package com.calldorado.ad;

public final class AdResultSet {
    /** Where a loaded ad is shown. */
    public enum LoadedFrom { CARD_LIST }
}
