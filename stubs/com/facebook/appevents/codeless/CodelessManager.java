// Stand-in for the Facebook SDK's class com.facebook.appevents.codeless.CodelessManager (not served here).
package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

public final class CodelessManager {
    /** The device was shaken: codeless setup needs the app's server settings, which are absent here. */
    public static void b(FetchedAppSettings settings, String appId) {
    }
}
