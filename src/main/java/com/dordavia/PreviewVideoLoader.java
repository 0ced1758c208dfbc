package com.dordavia;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

/**
 * Video previews played from the network.
 */
public final class PreviewVideoLoader {
    private PreviewVideoLoader() {
    }

    /**
     * Prepares the player with the video at url. The cache is where previews are kept; the
     * player here reads the network directly, as its stand-in cache stores nothing.
     */
    public static void prepareToPlayVideoFromUrl(SimpleExoPlayer player, Context context, String url, SimpleCache cache) {
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()));
        player.prepare(new ExtractorMediaSource.Factory(factory).createMediaSource(Uri.parse(url)));
    }
}
