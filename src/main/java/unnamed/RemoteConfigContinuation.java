/*
 * Holds one FirebaseRemoteConfig so a Task chain can call back into it: the success form hands a
 * Void result to f, and the plain form hands the whole Task to i.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {

    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        remoteConfig = config;
    }

    @Override
    public final Task then(Object o) {
        // The Void cast lets only null through.
        return FirebaseRemoteConfig.f(remoteConfig, (Void) o);
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.i(remoteConfig, task);
    }
}
