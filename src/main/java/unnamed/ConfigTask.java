/*
 * Wraps one of three static calls as a Callable so it can be handed to an executor; taskType picks
 * the call, and target and argument become its two parameters. Type 0 goes to UserMetadata.b with
 * a List, type 1 goes to FirebaseRemoteConfig.b with settings, and any other value goes to
 * ConfigCacheClient.a with a container. The casts throw ClassCastException if target or argument
 * has the wrong type.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigTask implements Callable {

    public final int taskType;

    public final Object target;

    public final Object argument;

    public ConfigTask(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (taskType) {
            case 0:
                return UserMetadata.b((UserMetadata) this.target, (List) this.argument);
            case 1:
                return FirebaseRemoteConfig.b((FirebaseRemoteConfig) this.target, (FirebaseRemoteConfigSettings) this.argument);
            default:
                return ConfigCacheClient.a((ConfigCacheClient) this.target, (ConfigContainer) this.argument);
        }
    }
}
