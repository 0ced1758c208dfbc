// Stand-in for the Google Mobile Ads SDK's interface com.google.android.gms.ads.MediaContent (not served here).
package com.google.android.gms.ads;

/** A native ad's video or main image; no native ad is filled here. */
public interface MediaContent {
}
