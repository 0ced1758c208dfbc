// Stand-in for the Facebook SDK's class com.facebook.appevents.codeless.CodelessLoggingEventListener (not served here).
package com.facebook.appevents.codeless;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Codeless events, kept in memory as name and parameters. */
public final class CodelessLoggingEventListener {
    private static final List<Object[]> events = new ArrayList<>();

    public static synchronized void a(Bundle parameters, String eventName) {
        events.add(new Object[]{eventName, parameters});
    }
}
