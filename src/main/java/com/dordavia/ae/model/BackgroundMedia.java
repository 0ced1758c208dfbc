package com.dordavia.ae.model;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;

/**
 * A picture or video a template lays under its animation.
 */
public class BackgroundMedia {
    private final String path;

    public BackgroundMedia(String path) {
        this.path = path;
    }

    /** A new media object for the file, or null when the engine can't open it. */
    public MediaObject toMediaObject() {
        try {
            return new MediaObject(path);
        } catch (InvalidArgumentException e) {
            return null;
        }
    }
}
