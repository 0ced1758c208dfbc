// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.downloader.AssetDownloader (not served here).
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
    /** Downloads an ad asset: no ad server is reachable here, so the download fails. */
    public static void a(AssetDownloader downloader, DownloadRequest request, AssetDownloadListener listener) {
        listener.onError(new AssetDownloadListener.DownloadError(), request);
    }
}
