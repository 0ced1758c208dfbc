// Stand-in for the Vungle (Liftoff) SDK's internal interface com.vungle.ads.internal.downloader.AssetDownloadListener (not served here).
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
    void onError(DownloadError error, DownloadRequest request);

    class DownloadError {
    }
}
