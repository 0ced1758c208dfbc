// Stand-in for the Facebook SDK's class com.facebook.appevents.UserDataStore (not served here).
package com.facebook.appevents;

import android.os.Bundle;

/** The user data attached to app events, kept in memory. */
public final class UserDataStore {
    private static final Bundle userData = new Bundle();

    public static synchronized void b(Bundle data) {
        if (data != null) userData.putAll(data);
    }
}
