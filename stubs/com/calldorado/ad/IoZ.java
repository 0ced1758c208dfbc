// Stand-in for the Calldorado SDK's minified class com.calldorado.ad.IoZ (not served here).
package com.calldorado.ad;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

import java.util.ArrayList;
import java.util.List;

/** Per-provider load timing and click counts, kept in memory. */
public final class IoZ {
    public enum eGh { DFP }

    private static final List<String> log = new ArrayList<>();

    /** A load started. */
    public static synchronized void IoZ(Context context, eGh provider) {
        log.add(provider + " requested");
    }

    /** A load succeeded after the given milliseconds. */
    public static synchronized void GDK(Context context, eGh provider, long millis) {
        log.add(provider + " loaded in " + millis + " ms");
    }

    /** A load failed after the given milliseconds. */
    public static synchronized void eGh(Context context, eGh provider, long millis) {
        log.add(provider + " failed in " + millis + " ms");
    }

    /** An ad was clicked. */
    public static synchronized void GDK(CalldoradoApplication application) {
        log.add("clicked");
    }
}
