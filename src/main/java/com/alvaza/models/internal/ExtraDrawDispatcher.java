/*
 * Serializes extra-draw frame, mask and mask-filter settings into byte arrays and passes them to
 * the frame's internalObj through dispatch. A plain frame goes with its bitmap as op 0; a mask
 * frame goes with its mask buffer or bitmap as op 1. A single static args array carries the values
 * on every call and is emptied in finally. A non-negative Long result counts as success; any other
 * result, or a null internalObj, returns false.
 */
package com.alvaza.models.internal;

import android.graphics.Bitmap;

import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.SurfaceRenderer;
import com.alvaza.internal.editor.utils.ByteSerializer;
import com.alvaza.models.ExtraDrawFrame;
import com.alvaza.models.ExtraDrawMaskFilterConfig;
import com.alvaza.models.ExtraDrawMaskFrame;

import java.util.Arrays;

public class ExtraDrawDispatcher {

    /**
     * Shared by every instance and call; each call fills some of its five slots and clears them
     * all afterward, so no bitmap or buffer stays referenced.
     */
    private static Object[] args = new Object[5];

    /**
     * Holds either an EnhanceVideoEditor or a SurfaceRenderer, depending on which constructor
     * built it.
     */
    private Object target;

    public ExtraDrawDispatcher(SurfaceRenderer target) {
        this.target = target;
    }

    public ExtraDrawDispatcher(EnhanceVideoEditor target) {
        this.target = target;
    }

    public static boolean drawFrame(ExtraDrawFrame frame, Bitmap bitmap) {
        args[0] = serializeFrame(frame);
        args[1] = bitmap;

        try {
            if (frame.internalObj == null) {
                return false;
            }

            Object ret = frame.internalObj.dispatch(0, args);
            // A Long of 0 counts as success; a Long of -1, or a result of any other type, counts
            // as failure.
            return (ret instanceof Long) && (((Long) ret) >= 0);
        } finally {
            Arrays.fill(args, null);
        }
    }

    public static boolean drawMaskFrame(ExtraDrawFrame frame, ExtraDrawMaskFrame maskFrame, ExtraDrawMaskFilterConfig config) {
        args[0] = serializeFrame(frame);

        args[1] = serializeMaskFrame(maskFrame);
        // Mask data type 0 sends the raw buffer, and any other type sends the bitmap.
        args[2] = maskFrame.getMaskDataType() == 0 ? maskFrame.getBuffer() : maskFrame.getBitmap();
        args[3] = serializeMaskConfig(config);

        try {
            if (frame.internalObj == null) {
                return false;
            }
            Object ret = frame.internalObj.dispatch(1, args);
            return (ret instanceof Long) && (((Long) ret) >= 0);
        } finally {
            Arrays.fill(args, null);
        }
    }

    private Object dispatch(int op, Object data) {
        if (target instanceof EnhanceVideoEditor) {
            return ((EnhanceVideoEditor) target).extraDraw(op, data);
        } else if (target instanceof SurfaceRenderer) {
            return ((SurfaceRenderer) target).extraDraw(op, data);
        }
        return null;
    }

    /**
     * The write order (texture id, width, height, degress, flags) is the byte layout of the array.
     * A null frame gives null.
     */
    private static byte[] serializeFrame(ExtraDrawFrame frame) {
        ByteSerializer serializer = ByteSerializer.obtain();
        // The pooled serializer is returned before the early exit, so it goes back to the pool on
        // null input too.
        if (frame == null) {
            serializer.recycle();
            return null;
        }
        try {
            serializer.write(frame.textureId);
            serializer.write(frame.width);
            serializer.write(frame.height);
            serializer.write(frame.degress);
            serializer.write(frame.flags);
            return serializer.toByteArray();
        } finally {
            serializer.recycle();
        }
    }

    /**
     * Byte layout: mask data type, width, height, channel; a null frame gives null.
     */
    private static byte[] serializeMaskFrame(ExtraDrawMaskFrame frame) {
        ByteSerializer serializer = ByteSerializer.obtain();
        if (frame == null) {
            serializer.recycle();
            return null;
        }
        try {
            serializer.write(frame.getMaskDataType());
            serializer.write(frame.getWidth());
            serializer.write(frame.getHeight());
            serializer.write(frame.getChannel());
            return serializer.toByteArray();
        } finally {
            serializer.recycle();
        }
    }

    /**
     * Byte layout: sigmaSpace, sigmaColor, coverageMin, coverageMax, blendMode, lightWrapping,
     * flags; a null config gives null.
     */
    private static byte[] serializeMaskConfig(ExtraDrawMaskFilterConfig config) {
        ByteSerializer serializer = ByteSerializer.obtain();
        if (config == null) {
            serializer.recycle();
            return null;
        }
        try {
            serializer.write(config.sigmaSpace);
            serializer.write(config.sigmaColor);
            serializer.write(config.coverageMin);
            serializer.write(config.coverageMax);
            serializer.write(config.blendMode);
            serializer.write(config.lightWrapping);
            serializer.write(config.flags);
            return serializer.toByteArray();
        } finally {
            serializer.recycle();
        }
    }

}
