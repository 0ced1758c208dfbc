// Stand-in for the engine's native render core: com.alvaza.graphics.BitmapExFactory (not in the tree); decodes with android.graphics.BitmapFactory.
package com.alvaza.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

public final class BitmapExFactory {
    private BitmapExFactory() {
    }

    public static class Options {
        public boolean inJustDecodeBounds;
        public int inSampleSize;
        public boolean inScaled;
        public int inDensity;
        public int outWidth;
        public int outHeight;

        BitmapFactory.Options toAndroid() {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = inJustDecodeBounds;
            o.inSampleSize = inSampleSize;
            o.inScaled = inScaled;
            o.inDensity = inDensity;
            return o;
        }

        void readBack(BitmapFactory.Options o) {
            outWidth = o.outWidth;
            outHeight = o.outHeight;
        }
    }

    public static BitmapEx decodeFile(String path) {
        return BitmapEx.createBitmap(BitmapFactory.decodeFile(path));
    }

    /** With inJustDecodeBounds only outWidth/outHeight are filled and null is returned. */
    public static BitmapEx decodeFile(String path, Options options) {
        BitmapFactory.Options o = options.toAndroid();
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        options.readBack(o);
        return BitmapEx.createBitmap(bitmap);
    }

    public static BitmapEx decodeStream(InputStream in, Rect outPadding, Options options) {
        BitmapFactory.Options o = options.toAndroid();
        Bitmap bitmap = BitmapFactory.decodeStream(in, outPadding, o);
        options.readBack(o);
        return BitmapEx.createBitmap(bitmap);
    }
}
