/*
 * Holds an event dispatcher, a listener, and the load info and media data of one load. When run,
 * it passes all four to one static method of the dispatcher's class. caseId selects the method: 0
 * calls a, 1 calls b, and any other value calls e.
 */
package unnamed;

public final class MediaPeriodRunnable implements Runnable {
    public final com.applovin.exoplayer2.h.q.a_2 eventDispatcher;
    public final com.applovin.exoplayer2.h.j loadEventInfo;
    public final com.applovin.exoplayer2.h.m mediaLoadData;
    public final com.applovin.exoplayer2.h.q listener;
    public final int caseId;

    /**
     * Argument order differs from field order: the listener comes second, before the load info and
     * the media data.
     */
    public MediaPeriodRunnable(com.applovin.exoplayer2.h.q.a_2 a_2Var, com.applovin.exoplayer2.h.q qVar,
            com.applovin.exoplayer2.h.j jVar, com.applovin.exoplayer2.h.m mVar, int i) {
        this.caseId = i;
        this.eventDispatcher = a_2Var;
        this.listener = qVar;
        this.loadEventInfo = jVar;
        this.mediaLoadData = mVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                com.applovin.exoplayer2.h.q.a_2.a(this.eventDispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                com.applovin.exoplayer2.h.q.a_2.b(this.eventDispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                com.applovin.exoplayer2.h.q.a_2.e(this.eventDispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
