/*
 * Wraps one of two static calls on a Room multi-instance invalidation client so the call can be
 * posted to an executor.
 */
package unnamed;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunnable implements Runnable {
    public final MultiInstanceInvalidationClient invalidationClient;
    public final int opcode;

    @Override
    public final void run() {
        // Opcode 0 runs a and every other value runs b; the client is the only parameter in both.
        switch (this.opcode) {
            case 0: {
                MultiInstanceInvalidationClient.a(this.invalidationClient);
                break;
            }
            default: {
                MultiInstanceInvalidationClient.b(this.invalidationClient);
            }
        }
    }

    public InvalidationRunnable(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int i) {
        this.opcode = i;
        this.invalidationClient = multiInstanceInvalidationClient;
    }
}
