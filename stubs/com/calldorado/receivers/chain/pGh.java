// Stand-in for the Calldorado SDK's minified receiver-chain link com.calldorado.receivers.chain.pGh (not served here).
package com.calldorado.receivers.chain;

public final class pGh {
    /** The name this link reports as the sender of a broadcast. */
    public static final String DjU = "pGh";
}
