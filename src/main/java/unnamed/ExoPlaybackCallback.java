/*
 * Callback that casts each incoming event object to com.applovin.exoplayer2.a.b and passes it,
 * with the stored owner and listener, to one of four static methods on
 * com.applovin.exoplayer2.a.a_2 chosen by kind.
 */
package unnamed;

public final class ExoPlaybackCallback implements com.applovin.exoplayer2.l.p.a_2 {

    public final com.applovin.exoplayer2.a.b.a_2 owner;
    public final com.applovin.exoplayer2.c.e listener;

    public ExoPlaybackCallback(com.applovin.exoplayer2.a.b.a_2 owner, int i, com.applovin.exoplayer2.c.e listener) {
        this.kind = i;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                com.applovin.exoplayer2.a.a_2.H(owner, listener, (com.applovin.exoplayer2.a.b) obj);
                return;
            case 1:
                com.applovin.exoplayer2.a.a_2.S(owner, listener, (com.applovin.exoplayer2.a.b) obj);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.t(owner, listener, (com.applovin.exoplayer2.a.b) obj);
                return;
            // Kinds 0, 1 and 2 select H, S and t; anything else selects j0. A payload of another
            // type fails the cast with ClassCastException before any method runs.
            default:
                com.applovin.exoplayer2.a.a_2.j0(owner, listener, (com.applovin.exoplayer2.a.b) obj);
                return;
        }
    }

    public final int kind;
}
