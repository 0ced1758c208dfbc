/*
 * Turns byte-packed font and text requests into font metrics, rendered text bitmaps or sampled
 * text outlines. render decodes each request with a pooled ByteSerializer and picks the job from
 * msg. Each job then resets the same serializer and writes its reply into it. One Paint, Canvas,
 * Rect and set of Paths are shared by all jobs, so render is synchronized and each job sets
 * typeface and size again before measuring.
 */
package com.alvaza.utils.internal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;

import com.alvaza.CoreHelper;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.utils.ByteSerializer;

import java.util.ArrayList;
import java.util.List;

public class GlyphRenderer implements EnhanceVideoEditor.Renderer {

    /**
     * Line height and ascent, both kept positive; the private constructor leaves creation to
     * getFontMetrics.
     */
    public static class Metrics {
        public float lineHeight;
        public float ascent;

        private Metrics() {}
    }

    /**
     * Decides whether the glyph outline is unioned into mergedPath before measuring or measured as
     * drawn.
     */
    private final boolean useMerge = MediaAnimHelper.supportsPathOp();

    private Paint paint;
    private final Rect textBounds = new Rect();
    private final SparseArray<Metrics> metricsCache = new SparseArray<>();

    private final Canvas canvas = new Canvas();

    private Path path;
    private PathMeasure pathMeasure;
    private Path mergedPath;

    @SuppressLint("DefaultLocale")
    private Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // The key joins width, height and config ordinal, so a 120x40 ALPHA_8 and a 120x40
        // ARGB_8888 bitmap are kept apart. A cached bitmap comes back for a repeated key and is
        // cleared and redrawn, so a caller must use it before the next request.
        String key = String.format("%d_%d_%d", width, height, config.ordinal());
        Bitmap bitmap = bitmapCache.get(key);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
            if (bitmap.getByteCount() <= bitmapCache.maxSize()) {
                bitmapCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Request fields are read in this order: font name, size, an int flag (1 selects ALPHA_8,
     * anything else ARGB_8888), text, then max width. All of them must be read before in.reset(),
     * because the serializer then becomes the reply buffer.
     */
    private Object renderText(ByteSerializer in) {
        String fontName = in.readString();
        float fontSize = in.readFloat();
        boolean useAlphaChannel = in.readInt() == 1;
        String text = in.readString();
        int maxWidth = in.readInt();

        if (text == null) {
            return null;
        }

        Metrics metrics = getFontMetrics(fontName, fontSize);
        paint.setTypeface(CoreHelper.getTTFace(fontName));
        paint.setTextSize(fontSize);
        float x = paint.measureText(text);
        textBounds.setEmpty();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // getTextBounds covers only inked pixels, so text starting with a space or ideographic
        // space would lose its leading gap. The box is therefore replaced by one from the origin,
        // spanning the advance width and the line height.
        if (text.charAt(0) == '\u3000' || text.charAt(0) == ' ') {
            textBounds.set(0, 0, (int) x, (int) metrics.lineHeight);
        }
        if (textBounds.width() <= 0 || textBounds.height() <= 0) {
            return null;
        }
        in.reset();
        // Width is the larger of rounded advance and ink width, capped at maxWidth. Advance 100.4,
        // ink 98 and maxWidth 80 give 80; with maxWidth 120 they give 100.
        int w = Math.min(maxWidth, Math.max(Math.round(x), textBounds.width()));
        int h = Math.round(metrics.lineHeight);
        Bitmap bitmap = getBitmap(w, h, useAlphaChannel ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Offsetting by -left and |top| puts the ink box's top-left corner at the bitmap origin,
        // with the baseline at row |top|.
        canvas.drawText(text, -textBounds.left, Math.abs(textBounds.top), paint);

        // Reply order: bitmap width and height, ink box left, top, width and height, then the
        // advance as a float; these give the caller the offsets to place the bitmap against the
        // pen position.
        in.writeInt(w);
        in.writeInt(h);
        in.writeInt(textBounds.left);
        in.writeInt(textBounds.top);
        in.writeInt(textBounds.width());
        in.writeInt(textBounds.height());
        in.writeFloat(x);
        return new Object[]{bitmap, in.getOutput()};
    }

    private void preparePaint(){
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
            paint.setColor(Color.WHITE);
        }
    }

    private void preparePath() {
        preparePaint();
        if (path == null) {
            path = new Path();
        }
        path.reset();
        if (pathMeasure == null) {
            pathMeasure = new PathMeasure();
        }
        if (useMerge) {
            if (mergedPath == null) {
                mergedPath = new Path();
            }
            mergedPath.reset();
        }
    }

    @Override
    public synchronized Object render(int msg, int arg, Object obj) {
        ByteSerializer in = ByteSerializer.obtain();
        try {
            if (obj instanceof byte[]) {
                byte[] data = (byte[]) obj;
                preparePaint();
                in.load(data, 0, data.length);
                if (msg == 1) {
                    String fontName = in.readString();
                    float fontSize = in.readFloat();
                    Metrics metrics = getFontMetrics(fontName, fontSize);
                    in.reset();
                    in.writeFloat(metrics.lineHeight);
                    in.writeFloat(metrics.ascent);
                    return in.getOutput();
                } else if (msg == 2) {
                    return renderText(in);
                } else if (msg == 3) {
                    return textToPath(in);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            in.recycle();
        }
        return null;
    }

    /**
     * For a custom typeface the paint is measured first with the default face and then with the
     * custom one, and the larger of each value is kept. A default spacing of 23.4 against a custom
     * 20.1 gives 23.4. The paint is left holding this size and the requested typeface.
     */
    private Metrics getFontMetrics(String font, float size) {
        // The key depends on the name only, with one fixed key for a null or empty name.
        int key = TextUtils.isEmpty(font) ? 1544803905 : font.hashCode();
        Metrics metrics = metricsCache.get(key);
        if (metrics == null) {
            metrics = new Metrics();
            Typeface r = CoreHelper.getTTFace(font);
            paint.setTextSize(size);
            if (r != null && r != Typeface.DEFAULT) {
                paint.setTypeface(null);
                metrics.lineHeight = paint.getFontSpacing();
                metrics.ascent = Math.abs(paint.ascent());
            }
            paint.setTypeface(r);
            metrics.lineHeight = Math.max(metrics.lineHeight, paint.getFontSpacing());
            metrics.ascent = Math.max(metrics.ascent, Math.abs(paint.ascent()));
        }

        return metrics;
    }

    /**
     * Evicting every bitmap recycles it through entryRemoved, so no bitmap handed out earlier may
     * be drawn afterwards.
     */
    public synchronized void clearCache(){
        metricsCache.clear();
        bitmapCache.evictAll();
    }

    /**
     * Reads the same fields as renderText except maxWidth; only a flag of 1 is handled, and any
     * other value returns null.
     */
    private Object textToPath(ByteSerializer in) {
        String fontName = in.readString();
        float fontSize = in.readFloat();
        boolean useAlphaChannel = in.readInt() == 1;
        String text = in.readString();

        if (text == null || !useAlphaChannel) {
            return null;
        }
        preparePath();
        paint.setTypeface(CoreHelper.getTTFace(fontName));
        paint.setTextSize(fontSize);
        textBounds.setEmpty();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Uses the same offset as renderText, so sampled points line up with the bitmap pixels.
        paint.getTextPath(text, 0, text.length(), -textBounds.left, Math.abs(textBounds.top), path);

        if (!path.isEmpty()) {
            if (useMerge) {
                // mergedPath starts empty after preparePath, so the union yields the outline with
                // overlapping glyph contours joined, measured as closed loops.
                mergedPath.op(path, Path.Op.UNION);
                pathMeasure.setPath(mergedPath, true);
            } else {
                pathMeasure.setPath(path, true);
            }
        } else {
            // When there is no outline, as with whitespace, a zigzag filling the ink box is built
            // instead. The first loop draws diagonals 10 px apart across the top-left half, the
            // second across the bottom-right half, and the path ends at the far corner and is
            // measured open.
            float step = 10;
            float next;
            path.lineTo(0, 0);
            next = 10;
            for (float i = step; i < textBounds.width() && next < textBounds.height(); i += step) {
                path.lineTo(0, next);
                path.lineTo(i, 0);
                next += step;
            }

            next = 10;
            for (float i = step; i < textBounds.width() && next < textBounds.height(); i += step) {
                path.lineTo(i, textBounds.height());
                path.lineTo(textBounds.width(), next);
                next += step;
            }
            path.lineTo(textBounds.width(), textBounds.height());
            pathMeasure.setPath(path, false);
        }
        List<List<PointF>> contours = new ArrayList<>();
        float[] pos = new float[2];
        float[] tan = new float[2];
        do {
            List<PointF> vertices = new ArrayList<>();
            float step = 1;
            float l = pathMeasure.getLength();
            // A contour of length 3.5 gives points = 5; samples fall at 0, 1, 2 and 3, and the
            // fifth iteration breaks at 4.
            int points = (int) (l + step) + 1;
            for (int i = 0; i < points; i++) {
                // sampling with step 1
                float g = i * step;
                if (g > l) {
                    break;
                }
                pathMeasure.getPosTan(i * step, pos, tan);
                // A null from the pool means none is free, so a new PointF is made; each one is
                // released back once copied out below.
                PointF pointF = pointPool.acquire();
                if (pointF == null) {
                    pointF = new PointF(pos[0], pos[1]);
                } else {
                    pointF.set(pos[0], pos[1]);
                }
                vertices.add(pointF);
            }
            if (points > 0) {
                contours.add(vertices);
            }
        } while (pathMeasure.nextContour());
        // contours
        float[][] result = new float[contours.size()][];
        for (int i = 0; i < contours.size(); i++) {
            List<PointF> vertices = contours.get(i);
            // Each contour becomes one flat array of x, y pairs, so n samples give 2n floats.
            float[] data = new float[vertices.size() * 2];
            result[i] = data;
            for (int j = 0; j < vertices.size(); j++) {
                PointF pointF = vertices.get(j);
                data[j * 2] = pointF.x;
                data[j * 2 + 1] = pointF.y;
                pointPool.release(pointF);
            }

        }
        return result;
    }

    /**
     * Static, so every renderer borrows from and returns to the same pool.
     */
    public static SyncBoundedPool<PointF> pointPool = new SyncBoundedPool<>(500);

    @Override
    public int type() {
        return 2;
    }

    /**
     * The 196000 capacity is counted in bytes via sizeOf: a 120x40 ARGB_8888 bitmap costs 19200
     * and an ALPHA_8 one 4800. getBitmap never stores a bitmap larger than the whole capacity.
     */
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(196 * 1000) {
        @Override
        public int sizeOf(String key, Bitmap value) {
            if (value == null || value.isRecycled()) {
                return 0;
            }
            return value.getByteCount();
        }

        @Override
        public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            if (oldValue != null) {
                oldValue.recycle();
            }
        }
    };
}
