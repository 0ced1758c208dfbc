// Stand-in for the Calldorado SDK's class com.calldorado.Calldorado (not served here).
package com.calldorado;

public final class Calldorado {
    /** Told whether the install came organically; the tree only names the type. */
    public interface OrganicListener {
    }
}
