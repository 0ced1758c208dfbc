/*
 * Runs one of two static g6 calls with the stored handler, flag and text: type 0 calls g6.a and
 * any other value calls g6.b. All fields are final, so the call and its arguments are fixed at
 * construction.
 */
package unnamed;

import com.inmobi.media.g6;

public final class DispatchRunnable implements Runnable {

    public final int type;

    public final g6 handler;

    public final boolean flag;

    public final String text;

    public DispatchRunnable(g6 handler, boolean flag, String text, int type) {
        this.type = type;
        this.handler = handler;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                g6.a(this.handler, this.flag, this.text);
                return;
            default:
                g6.b(this.handler, this.flag, this.text);
                return;
        }
    }
}
