// Stand-in for Firebase Remote Config's internal class com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient (not served here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class ConfigRealtimeHttpClient {
    /** Opening the realtime connection: no server to connect to. */
    public static Object b(ConfigRealtimeHttpClient client, Task<String> installationId, Task task) {
        return Tasks.forException(new IOException("No Remote Config realtime server reached"));
    }
}
