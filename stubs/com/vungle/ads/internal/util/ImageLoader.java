// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.util.ImageLoader (not served here).
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImageLoader {
    /** Loads an image file and hands the bitmap (null when it cannot be read) to the callback. */
    public static void a(String path, ImageLoader loader, Function1<? super Bitmap, Unit> onLoaded) {
        onLoaded.invoke(BitmapFactory.decodeFile(path));
    }
}
