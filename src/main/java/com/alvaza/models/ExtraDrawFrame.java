package com.alvaza.models;

import com.alvaza.models.internal.ExtraDrawDispatcher;

/** A frame the engine lends for extra drawing: its GL texture, size, rotation and flags. */
public class ExtraDrawFrame {
    public int textureId;
    public int width;
    public int height;
    public int degress;
    public int flags;
    /** Sends draw requests back to the editor that lent the frame; set on first use. */
    public ExtraDrawDispatcher internalObj;
}
