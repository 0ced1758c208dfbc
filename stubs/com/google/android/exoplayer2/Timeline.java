// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.Timeline (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2;

/** Named only as a type by the tree. */
public abstract class Timeline {
}
