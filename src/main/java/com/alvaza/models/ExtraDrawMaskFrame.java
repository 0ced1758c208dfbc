/*
 * Holds a mask for an extra-draw frame in one of two fixed forms, chosen by the constructor: a raw
 * byte buffer with a caller-given size and channel count, or a bitmap whose size is read from it.
 * The mask type tells readers which of buffer or bitmap is set; the other is null.
 */
package com.alvaza.models;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** A mask for an extra-draw frame, as raw bytes (type 0) or as a bitmap (type 1). */
public class ExtraDrawMaskFrame {
    /**
     * 0 means only buffer is set; 1 means only bitmap is set.
     */
    private final int maskDataType;
    private final ByteBuffer buffer;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int channel;

    /**
     * The buffer is stored as given, not copied, so later writes by the caller show through.
     */
    public ExtraDrawMaskFrame(ByteBuffer buffer, int width, int height, int channel) {
        this.maskDataType = 0;
        this.buffer = buffer;
        this.bitmap = null;
        this.width = width;
        this.height = height;
        this.channel = channel;
    }

    public ExtraDrawMaskFrame(Bitmap bitmap) {
        this.maskDataType = 1;
        this.buffer = null;
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // A bitmap mask always reports four channels, whatever its pixel format.
        this.channel = 4;
    }

    public int getMaskDataType() {
        return maskDataType;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getChannel() {
        return channel;
    }
}
