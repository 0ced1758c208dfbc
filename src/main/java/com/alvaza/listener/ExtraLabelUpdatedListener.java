package com.alvaza.listener;

/** Told when a label has been measured. */
public interface ExtraLabelUpdatedListener {
    void onStatusUpdated(int status);
}
