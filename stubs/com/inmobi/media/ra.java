// Stand-in for the InMobi SDK's internal class com.inmobi.media.ra (not served here).
package com.inmobi.media;

import android.view.PixelCopy;

import kotlin.jvm.internal.Ref;

public class ra {
    /** A finished pixel copy: the flag says whether it succeeded. */
    public static void a(Ref.BooleanRef succeeded, ra self, int copyResult) {
        succeeded.element = copyResult == PixelCopy.SUCCESS;
    }
}
