package com.alvaza.models.internal;

import android.content.Intent;

import com.alvaza.internal.editor.modal.M;
import com.alvaza.models.ExtraDrawFrame;

/**
 * Asks the receivers of ACTION to draw on a frame lent by the editor for an effect at renderTime
 * (ms); a receiver that draws puts what it drew in result.
 */
public class ExtraDrawIntent extends Intent {
    public static final String ACTION = "action_extra_draw";

    public M effect;
    public ExtraDrawFrame frame;
    public long renderTime;
    public long result;

    public ExtraDrawIntent() {
        super(ACTION);
    }

    public void set(M effect, ExtraDrawFrame frame) {
        this.effect = effect;
        this.frame = frame;
        this.result = 0;
    }
}
