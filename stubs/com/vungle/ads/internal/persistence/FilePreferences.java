// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.persistence.FilePreferences (not served here).
package com.vungle.ads.internal.persistence;

import java.io.Serializable;

public class FilePreferences {
    // The stand-in keeps no preference file, so there is nothing to write this value to.
    public static void a(FilePreferences preferences, Serializable values) {
    }
}
