/*
 * Runnable carrying one media load-error event: a dispatcher, a listener, load info, media data,
 * the IOException and a cancelled flag. Mode 0 casts the four objects to the AppLovin-bundled
 * ExoPlayer classes and calls that dispatcher's static d. Any other mode casts them to ExoPlayer's
 * MediaSourceEventListener types and calls EventDispatcher.c. Both branches pass error and
 * wasCancelled through unchanged. The objects must match their mode's types, or the casts fail at
 * run time.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaLoadTask implements Runnable {
    public final Object dispatcher;
    public final Object listener;
    public final Object loadEventInfo;
    public final Object loadData;
    public final IOException error;
    public final int mode;
    public final boolean wasCancelled;

    /**
     * The mode is the last parameter here, after the cancelled flag.
     */
    public MediaLoadTask(Object dispatcher, Object listener, Object loadEventInfo, Object loadData, IOException error, boolean wasCancelled, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCancelled = wasCancelled;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.exoplayer2.h.q.a_2.d((com.applovin.exoplayer2.h.q.a_2) this.dispatcher, (com.applovin.exoplayer2.h.q) this.listener, (com.applovin.exoplayer2.h.j) this.loadEventInfo, (com.applovin.exoplayer2.h.m) this.loadData, this.error, this.wasCancelled);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.dispatcher, (MediaSourceEventListener) this.listener, (MediaSourceEventListener.LoadEventInfo) this.loadEventInfo, (MediaSourceEventListener.MediaLoadData) this.loadData, this.error, this.wasCancelled);
                return;
        }
    }
}
