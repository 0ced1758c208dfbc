/*
 * Stores four values and serves two callback interfaces: ExoPlayer's
 * TrackSelectionDialogBuilder.DialogCallback and an interface whose invoke takes one object. Each
 * constructor fills the same four fields with different types. invoke casts them to
 * AppLovin-bundled types, and onTracksSelected casts them to ExoPlayer types. An instance
 * therefore works only through the callback that matches its constructor; the other throws
 * ClassCastException.
 */
package unnamed;

import com.applovin.exoplayer2.an;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.List;

public final class TrackSelectionHandler implements com.applovin.exoplayer2.l.p.a_2, TrackSelectionDialogBuilder.DialogCallback {
    public final Object trackGroups;
    public final int index;
    public final Object selector;
    public final Object parameters;

    /**
     * Dialog form: holds the track selector, its current parameters, the renderer index and the
     * track groups that onTracksSelected passes on.
     */
    public TrackSelectionHandler(DefaultTrackSelector selector, DefaultTrackSelector.Parameters currentParameters, int rendererIndex, TrackGroupArray trackGroups) {
        this.selector = selector;
        this.parameters = currentParameters;
        this.index = rendererIndex;
        this.trackGroups = trackGroups;
    }


    /**
     * Reuses the same fields: source goes in selector, first in parameters, second in trackGroups
     * and value in index.
     */
    public TrackSelectionHandler(com.applovin.exoplayer2.a.b.a_2 source, an.e first, an.e second, int value) {
        this.selector = source;
        this.index = value;
        this.parameters = first;
        this.trackGroups = second;
    }

    @Override
    public final void invoke(Object obj) {
        // The argument order differs from the fields: selector, index, parameters, trackGroups,
        // then the incoming object cast last.
        com.applovin.exoplayer2.a.a_2.f0((com.applovin.exoplayer2.a.b.a_2) this.selector, this.index, (an.e) this.parameters, (an.e) this.trackGroups, (com.applovin.exoplayer2.a.b) obj);
    }

    @Override // com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean flag, List list) {
        // Passes the dialog's flag and list through unchanged after the four stored values.
        TrackSelectionDialogBuilder.b((DefaultTrackSelector) this.selector, (DefaultTrackSelector.Parameters) this.parameters, this.index, (TrackGroupArray) this.trackGroups, flag, list);
    }
}
