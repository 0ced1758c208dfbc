// Stand-in for the Vungle (Liftoff) SDK's class com.vungle.ads.VungleError (not served here).
package com.vungle.ads;

public class VungleError extends Exception {
    public VungleError(String message) {
        super(message);
    }
}
