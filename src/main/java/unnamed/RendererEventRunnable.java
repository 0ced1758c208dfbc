/*
 * Forwards a decoder name and two long values to one of four dispatcher types when run. dispatcher
 * is held as Object and cast per caseId: 0 and 1 take two separate player dispatcher classes, 2
 * takes the audio EventDispatcher, and any other value takes the video EventDispatcher. Each
 * receives the name and the two longs in constructor order.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    public final long initializationDurationMs;
    public final long initializedTimestampMs;
    public final Object dispatcher;
    public final int caseId;
    public final String decoderName;

    /**
     * A dispatcher whose type does not match the caseId fails only when run, with a
     * ClassCastException.
     */
    public RendererEventRunnable(Object obj, String str, long j, long j2, int i) {
        this.caseId = i;
        this.dispatcher = obj;
        this.decoderName = str;
        this.initializedTimestampMs = j;
        this.initializationDurationMs = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                com.applovin.exoplayer2.b.g.a_2.j((com.applovin.exoplayer2.b.g.a_2) this.dispatcher, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 1:
                com.applovin.exoplayer2.m.n.a_2.e((com.applovin.exoplayer2.m.n.a_2) this.dispatcher, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.dispatcher, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) this.dispatcher, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
        }
    }
}
