package com.dordavia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The preview's seek bar over the video's length in ms.
 */
public class HighLightSeekBar extends SeekBar {
    public HighLightSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
