package com.alvaza.models.internal;

import android.content.Intent;

import com.alvaza.internal.editor.modal.M;

/** Tells the receivers of ACTION that a label or caption object changed status. */
public class LabelStatusUpdatedIntent extends Intent {
    public static final String ACTION = "action_label_status_updated";

    public M target;

    public LabelStatusUpdatedIntent() {
        super(ACTION);
    }

    public void setTarget(M target) {
        this.target = target;
    }
}
