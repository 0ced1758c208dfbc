// Stand-in for the Facebook SDK's class com.facebook.appevents.AppEventsLoggerImpl (not served here).
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLoggerImpl {
    public static final class Companion {
        /** Activates the app's logger in the background: nothing to fetch here, so it completes. */
        public static void b(Context context, AppEventsLoggerImpl logger) {
        }
    }
}
