// Stand-in for the Facebook SDK's class com.facebook.internal.ImageDownloader (not served here).
package com.facebook.internal;

import android.graphics.Bitmap;

public final class ImageDownloader {
    /** Delivers a finished download to its callback, whose type has no method here. */
    public static void a(ImageRequest request, Exception error, boolean cancelled, Bitmap bitmap, ImageRequest.Callback callback) {
    }
}
