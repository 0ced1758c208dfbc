// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.ui.PlayerView (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** A plain view holding its player; the stand-in player renders no frames to show. */
public final class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }
}
