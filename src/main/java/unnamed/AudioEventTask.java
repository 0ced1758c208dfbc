/*
 * Runnable that replays an audio event (a code and two long values) on one of two dispatcher
 * types. Mode 0 casts the target to the AppLovin-bundled ExoPlayer dispatcher class. Any other
 * mode casts it to ExoPlayer's AudioRendererEventListener.EventDispatcher. The stored target must
 * match its mode, or the cast throws ClassCastException at run time.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioEventTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int eventCode;
    public final long positionUs;
    public final long durationUs;

    /**
     * The parameter order differs from the field order: positionUs comes first, durationUs last,
     * and the dispatch type is fourth, so positional callers must follow this signature.
     */
    public AudioEventTask(long positionUs, Object source, int eventCode, int dispatchType, long durationUs) {
        this.mode = dispatchType;
        this.target = source;
        this.eventCode = eventCode;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.exoplayer2.b.g.a_2.g((com.applovin.exoplayer2.b.g.a_2) this.target, this.eventCode, this.positionUs, this.durationUs);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) this.target, this.eventCode, this.positionUs, this.durationUs);
                return;
        }
    }
}
