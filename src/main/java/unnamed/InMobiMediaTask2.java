/*
 * Runs one of three static actions on a stored ad object when posted as a Runnable, with type
 * choosing the action.
 */
package unnamed;

public final class InMobiMediaTask2 implements Runnable {
    public final com.inmobi.media.g6 ad;
    // Selects which media action run() performs.
    public final int type;

    public InMobiMediaTask2(com.inmobi.media.g6 ad, int type) {
        this.type = type;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Type 0 calls c, type 1 calls b, and any other value calls a.
        switch (this.type) {
            case 0:
                com.inmobi.media.g6.c(this.ad);
                return;
            case 1:
                com.inmobi.media.g6.b(this.ad);
                return;
            default:
                com.inmobi.media.g6.a(this.ad);
                return;
        }
    }
}
