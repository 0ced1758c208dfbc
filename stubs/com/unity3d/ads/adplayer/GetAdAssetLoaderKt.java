// Stand-in for the Unity Ads SDK's file class com.unity3d.ads.adplayer.GetAdAssetLoaderKt (not served here).
package com.unity3d.ads.adplayer;

import android.content.Context;
import android.webkit.WebResourceResponse;

public final class GetAdAssetLoaderKt {
    /** Ad assets are served from the app's assets, like the web view's own. */
    public static WebResourceResponse b(Context context, String path) {
        return GetWebViewAssetLoaderKt.b(context, path);
    }
}
