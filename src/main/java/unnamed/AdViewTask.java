/*
 * Runnable that passes its host to one of two static methods on the host's class: kind 0 selects
 * g, and every other value, negatives included, selects d.
 */
package unnamed;

public final class AdViewTask implements Runnable {

    public final com.applovin.impl.a.a.a_2 host;

    public AdViewTask(com.applovin.impl.a.a.a_2 host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.a.a.a_2.g(host);
                return;
            default:
                com.applovin.impl.a.a.a_2.d(host);
                return;
        }
    }

    public final int kind;
}
