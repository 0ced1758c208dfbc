// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.source.TrackGroupArray (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.source;

/** Named only as a type by the tree. */
public final class TrackGroupArray {
}
