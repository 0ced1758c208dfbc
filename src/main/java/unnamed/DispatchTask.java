/*
 * Runnable holding a mode and three untyped objects. On run it casts them to the parameter types
 * of one of twelve static callbacks in InMobi, Unity Ads, Vungle or the app's StartActivity, and
 * calls it. Modes 0 through 10 each pick one target, and every other value goes to
 * StartActivity.handleRemoteConfig. Stored objects must have runtime types matching their mode's
 * casts, or run throws ClassCastException. Null fields pass through the casts unchanged.
 */
package unnamed;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.util.ImageLoader;

import videomedia.photovideomaker.Utils.RemoteConfigUtils;
import videomedia.photovideomaker.Utils.StartActivity;
import videomedia.photovideomaker.Utils.adsManager.MaxAppOpenAdManager;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The mode is the second parameter, between first and second, not the first or last.
     */
    public DispatchTask(Object first, int type, Object second, Object third) {
        this.mode = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.inmobi.media.ld.b((InMobiUnifiedIdInterface) this.first, (org.json.JSONObject) this.second, (Error) this.third);
                return;
            case 1:
                com.inmobi.media.o8.a((com.inmobi.media.o8) this.first, (com.inmobi.media.w8) this.second, (android.view.ViewGroup) this.third);
                return;
            case 2:
                com.inmobi.media.pc.b((String) this.first, (java.util.Map) this.second, (com.inmobi.media.rc) this.third);
                return;
            case 3:
                // Unity Ads error cases 3 and 4 pass the error enum in second and a String in
                // third.
                LoadOperationState.b((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.second, (String) this.third);
                return;
            case 4:
                SdkProperties.a((IUnityAdsInitializationListener) this.first, (UnityAds.UnityAdsInitializationError) this.second, (String) this.third);
                return;
            case 5:
                WebView.a((WebView) this.first, (String) this.second, (android.webkit.ValueCallback) this.third);
                return;
            case 6:
                // Cases 6 through 10 are Vungle targets: asset download, the download-error
                // listener, metadata fetch success and failure, and image loading.
                AssetDownloader.a((AssetDownloader) this.first, (DownloadRequest) this.second, (AssetDownloadListener) this.third);
                return;
            case 7:
                BaseAdLoader$assetDownloadListener$1.a((DownloadRequest) this.first, (BaseAdLoader) this.second, (AssetDownloadListener.DownloadError) this.third);
                return;
            case 8:
                // Case 8 expects a Response in third, while case 9 expects a Throwable in second
                // and the Placement in third. The field layout therefore depends on the mode.
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.first, (Placement) this.second, (Response) this.third);
                return;
            case 9:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.first, (Throwable) this.second, (Placement) this.third);
                return;
            case 10:
                ImageLoader.a((String) this.first, (ImageLoader) this.second, (kotlin.jvm.functions.Function1) this.third);
                return;
            default:
                // The order is swapped here: second is cast to RemoteConfigUtils and passed first,
                // and first is cast to StartActivity and passed second.
                StartActivity.handleRemoteConfig((RemoteConfigUtils) this.second, (StartActivity) this.first, (MaxAppOpenAdManager) this.third);
                return;
        }
    }
}
