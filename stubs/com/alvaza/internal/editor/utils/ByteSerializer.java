// Stand-in for the engine's native render core: com.alvaza.internal.editor.utils.ByteSerializer (not in the tree): a pooled little-endian writer and reader of ints, floats and strings.
package com.alvaza.internal.editor.utils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public final class ByteSerializer {
    private static final ArrayDeque<ByteSerializer> POOL = new ArrayDeque<>();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteBuffer scratch = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
    private ByteBuffer in = ByteBuffer.allocate(0);

    private ByteSerializer() {
    }

    public static ByteSerializer obtain() {
        synchronized (POOL) {
            ByteSerializer s = POOL.poll();
            return s != null ? s : new ByteSerializer();
        }
    }

    public void recycle() {
        reset();
        synchronized (POOL) {
            POOL.push(this);
        }
    }

    public void reset() {
        out.reset();
        in = ByteBuffer.allocate(0);
    }

    public void write(int v) {
        writeInt(v);
    }

    public void write(float v) {
        writeFloat(v);
    }

    public void writeInt(int v) {
        scratch.clear();
        scratch.putInt(v);
        out.write(scratch.array(), 0, 4);
    }

    public void writeFloat(float v) {
        scratch.clear();
        scratch.putFloat(v);
        out.write(scratch.array(), 0, 4);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public void load(byte[] data, int offset, int length) {
        in = ByteBuffer.wrap(data, offset, length).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int readInt() {
        return in.getInt();
    }

    public float readFloat() {
        return in.getFloat();
    }

    /** A length-prefixed UTF-8 string. */
    public String readString() {
        int n = in.getInt();
        byte[] b = new byte[n];
        in.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** The reply written so far, as bytes. */
    public Object getOutput() {
        return out.toByteArray();
    }
}
