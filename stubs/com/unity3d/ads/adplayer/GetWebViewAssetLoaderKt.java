// Stand-in for the Unity Ads SDK's file class com.unity3d.ads.adplayer.GetWebViewAssetLoaderKt (not served here).
package com.unity3d.ads.adplayer;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.net.URLConnection;

public final class GetWebViewAssetLoaderKt {
    /** Serves a path from the app's assets, or null (not handled) when there is no such asset. */
    public static WebResourceResponse b(Context context, String path) {
        try {
            return new WebResourceResponse(URLConnection.guessContentTypeFromName(path), null,
                    context.getAssets().open(path));
        } catch (IOException e) {
            return null;
        }
    }
}
