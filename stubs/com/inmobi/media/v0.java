// Stand-in for the InMobi SDK's internal class com.inmobi.media.v0 (not served here).
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class v0 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(AppSetIdInfo info) {
    }
}
