// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.utils.l (not served here).
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class l {
    /** Shows the bitmap in the view. */
    public static void b(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
