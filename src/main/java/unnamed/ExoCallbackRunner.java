/*
 * Runnable that holds an owner and an event so the call can be made later: run passes both to the
 * static f when mode is 0, and to i for any other mode.
 */
package unnamed;

public final class ExoCallbackRunner implements Runnable {

    public final int mode;
    public final com.applovin.exoplayer2.b.g.a_2 owner;
    public final com.applovin.exoplayer2.c.e event;

    public ExoCallbackRunner(com.applovin.exoplayer2.b.g.a_2 owner, com.applovin.exoplayer2.c.e event, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.applovin.exoplayer2.b.g.a_2.f(owner, event);
                break;
            default:
                com.applovin.exoplayer2.b.g.a_2.i(owner, event);
        }

    }

}
