// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.downloader.DownloadRequest (not served here).
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}
