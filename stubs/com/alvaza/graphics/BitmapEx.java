// Stand-in for the engine's native render core: com.alvaza.graphics.BitmapEx (not in the tree); here it wraps an android.graphics.Bitmap.
package com.alvaza.graphics;

import android.graphics.Bitmap;

public final class BitmapEx {
    public enum Config {
        ARGB_8888
    }

    final Bitmap bitmap;

    private BitmapEx(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Keeps the given bitmap (no copy). */
    public static BitmapEx createBitmap(Bitmap source) {
        return source == null ? null : new BitmapEx(source);
    }

    public static BitmapEx createBitmap(int width, int height, Config config) {
        return new BitmapEx(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888));
    }

    public int getByteCount() {
        return bitmap.getByteCount();
    }

    public boolean isRecycled() {
        return bitmap.isRecycled();
    }

    public void recycle() {
        bitmap.recycle();
    }
}
