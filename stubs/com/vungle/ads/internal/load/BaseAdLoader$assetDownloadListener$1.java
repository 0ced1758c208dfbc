// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1 (not served here).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;

public class BaseAdLoader$assetDownloadListener$1 {
    // The load this download belonged to has already answered no fill, so the error ends here.
    public static void a(DownloadRequest request, BaseAdLoader loader, AssetDownloadListener.DownloadError error) {
    }
}
