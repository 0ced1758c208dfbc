/*
 * Completion listener that only logs a fixed debug line under CdoRemoteConfig, whatever the
 * outcome. It reads RemoteConfigManager's static lock into a local without locking it, and does
 * not look at the task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.locks.ReentrantLock;

public final class FetchCompleteListener implements OnCompleteListener {
    public final RemoteConfigManager remoteConfigManager;

    public FetchCompleteListener(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public final void onComplete(Task task) {
        ReentrantLock lock = RemoteConfigManager.lock;
        AppLogger.debug("CdoRemoteConfig", "fetch: variant = 4");
    }
}
