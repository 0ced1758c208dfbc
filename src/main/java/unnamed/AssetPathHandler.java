/*
 * WebViewAssetLoader path handler that resolves a requested asset path against the stored Context
 * by delegating to one of two helpers: kind 0 uses GetAdAssetLoaderKt.b and any other kind uses
 * GetWebViewAssetLoaderKt.b.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.webkit.WebViewAssetLoader;

import com.unity3d.ads.adplayer.GetAdAssetLoaderKt;
import com.unity3d.ads.adplayer.GetWebViewAssetLoaderKt;

public final class AssetPathHandler implements WebViewAssetLoader.PathHandler {

    public final Context context;

    public AssetPathHandler(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final WebResourceResponse handle(String assetPath) {
        // Whatever the chosen helper returns, null included, goes back to WebViewAssetLoader
        // unchanged.
        switch (kind) {
            case 0:
                return GetAdAssetLoaderKt.b(context, assetPath);
            default:
                return GetWebViewAssetLoaderKt.b(context, assetPath);
        }
    }

    public final int kind;
}
