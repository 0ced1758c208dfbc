package com.alvaza.models.internal;

import android.content.BroadcastReceiver;

import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.utils.internal.BroadcastRegistry;

/** What all captions share: an id, copying, a child group and status broadcasts. */
public abstract class CaptionBase {
    public abstract CaptionBase copy();

    public abstract String getId();

    /** Registers for this caption's status broadcasts; returns the action listened to. */
    public String registered(BroadcastReceiver receiver) {
        return null;
    }

    public void unRegistered(BroadcastReceiver receiver) {
        BroadcastRegistry.getInstance().unregister(receiver);
    }

    /** The group the caption is drawn in (a scene's group), or null for the whole frame. */
    public void setChildGroup(MGroup group) {
    }
}
