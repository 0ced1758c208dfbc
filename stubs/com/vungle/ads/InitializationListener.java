// Stand-in for the Vungle (Liftoff) SDK's interface com.vungle.ads.InitializationListener (not served here).
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
