// Stand-in for Firebase Remote Config's internal class com.google.firebase.remoteconfig.internal.ConfigFetchHandler (not served here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

/** Fetches from no server: every fetch fails as an unreachable server would. */
public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    /** Passes the fetch response on once its configs were stored. */
    public static Task b(FetchResponse response, ConfigContainer stored) {
        return Tasks.forResult(response);
    }

    /** Fetch continuation (at the given time): no server to fetch from. */
    public static Object d(ConfigFetchHandler handler, Date time, Task task) {
        return Tasks.forException(new IOException("No Remote Config server reached"));
    }

    /** Fetch continuation (with custom headers): no server to fetch from. */
    public static Object e(ConfigFetchHandler handler, Map<String, String> headers, Task task) {
        return Tasks.forException(new IOException("No Remote Config server reached"));
    }
}
