/*
 * Packages one DtbOmSdkSessionManager action as a Runnable: the constructor stores the manager and
 * a type, and run() calls the matching static method on that manager.
 */
package unnamed;

import com.amazon.device.ads.DtbOmSdkSessionManager;

public final class SessionManagerTask implements Runnable {
    // Selects which session manager action run() performs.
    public final int type;
    public final DtbOmSdkSessionManager manager;

    public SessionManagerTask(DtbOmSdkSessionManager dtbOmSdkSessionManager, int type) {
        this.type = type;
        this.manager = dtbOmSdkSessionManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Types 0 to 3 call a, i, d and e; any other value, including negative ones, calls b.
        switch (this.type) {
            case 0:
                DtbOmSdkSessionManager.a(this.manager);
                return;
            case 1:
                DtbOmSdkSessionManager.i(this.manager);
                return;
            case 2:
                DtbOmSdkSessionManager.d(this.manager);
                return;
            case 3:
                DtbOmSdkSessionManager.e(this.manager);
                return;
            default:
                DtbOmSdkSessionManager.b(this.manager);
                return;
        }
    }
}
