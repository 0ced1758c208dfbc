package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/** Fetches of the SDK's remote config are serialised on one lock. */
public final class RemoteConfigManager {
    public static final ReentrantLock lock = new ReentrantLock();
}
