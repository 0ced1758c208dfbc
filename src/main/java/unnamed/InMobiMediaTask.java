/*
 * Runnable that calls one of three static methods of com.inmobi.media.e9 on the stored target:
 * kind 0 runs D, 1 runs z, and any other value runs C.
 */
package unnamed;

public final class InMobiMediaTask implements Runnable {

    public final com.inmobi.media.e9 target;

    public InMobiMediaTask(com.inmobi.media.e9 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.e9.D(target);
                return;
            case 1:
                com.inmobi.media.e9.z(target);
                return;
            default:
                com.inmobi.media.e9.C(target);
                return;
        }
    }

    public final int kind;
}
