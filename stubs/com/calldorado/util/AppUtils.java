// Stand-in for the Calldorado SDK's class com.calldorado.util.AppUtils (not served here).
package com.calldorado.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class AppUtils {
    public interface IconLoadedAsyncCallback {
        void onIconLoaded(Bitmap bitmap);
    }

    /** Loads the host app's icon as a bitmap and hands it to the callback. */
    public static void a(Context context, IconLoadedAsyncCallback callback) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        b(callback, bitmap);
    }

    /** Delivers a loaded icon. */
    public static void b(IconLoadedAsyncCallback callback, Bitmap bitmap) {
        callback.onIconLoaded(bitmap);
    }
}
