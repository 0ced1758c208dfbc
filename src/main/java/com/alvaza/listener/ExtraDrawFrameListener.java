package com.alvaza.listener;

import com.alvaza.models.ExtraDrawFrame;

/** Draws on a frame the editor hands out; returns the texture or handle drawn, 0 for none. */
public interface ExtraDrawFrameListener {
    long onDrawFrame(ExtraDrawFrame frame, long renderTimeMs, Object extra);
}
