// Stand-in for the InMobi SDK's internal JavaScript-dialog handler com.inmobi.media.gb$h (not served here).
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Answers a page's JavaScript dialog with the button the user pressed. */
public class gb$h {
    /** The OK of an alert. */
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    /** The OK of a confirm. */
    public static void b(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    /** The Cancel of a confirm. */
    public static void c(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }
}
