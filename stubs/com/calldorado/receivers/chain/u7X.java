// Stand-in for the Calldorado SDK's minified receiver-chain link com.calldorado.receivers.chain.u7X (not served here).
package com.calldorado.receivers.chain;

public final class u7X {
    /** The name this link reports as the sender of a broadcast. */
    public static final String DjU = "u7X";
}
