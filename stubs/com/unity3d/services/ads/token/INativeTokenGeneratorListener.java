// Stand-in for the Unity Ads SDK's interface com.unity3d.services.ads.token.INativeTokenGeneratorListener (not served here).
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
