package com.alvaza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;

import com.alvaza.base.lib.utils.FileUtils;

import java.util.ArrayList;

/** Time conversion, crop geometry and plain decoding used throughout the engine. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** Seconds to whole milliseconds, rounded: 1.2345 s gives 1235 ms. */
    public static int s2ms(float seconds) {
        return Math.round(seconds * 1000);
    }

    /** Milliseconds to seconds. */
    public static float ms2s(int ms) {
        return ms / 1000f;
    }

    public static float ms2s(long ms) {
        return ms / 1000f;
    }

    /**
     * The largest rect of the given width/height ratio centred in a width x height frame: ratio 1
     * in 1920 x 1080 gives (420, 0, 1500, 1080).
     */
    public static void fixClipRect(float aspectRatio, int width, int height, Rect out) {
        if (aspectRatio <= 0 || width <= 0 || height <= 0) {
            out.set(0, 0, Math.max(0, width), Math.max(0, height));
            return;
        }
        int w = width;
        int h = Math.round(w / aspectRatio);
        if (h > height) {
            h = height;
            w = Math.round(h * aspectRatio);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        out.set(left, top, left + w, top + h);
    }

    /** As above, with the ratio of the target rect. */
    public static void fixClipRect(RectF target, int width, int height, Rect out) {
        float ratio = target == null || target.height() == 0 ? 0 : target.width() / target.height();
        fixClipRect(ratio, width, height, out);
    }

    /**
     * The show rect (0..1 of the frame) that covers a width x height frame with content of the
     * given ratio, centred and cropped at the edges, like centre-crop.
     */
    public static void fixShowRectByExpanding(float aspectRatio, int width, int height, RectF out) {
        if (aspectRatio <= 0 || width <= 0 || height <= 0) {
            out.set(0, 0, 1, 1);
            return;
        }
        float frameRatio = width / (float) height;
        if (aspectRatio > frameRatio) {
            float w = aspectRatio / frameRatio;
            out.set((1 - w) / 2, 0, (1 + w) / 2, 1);
        } else {
            float h = frameRatio / aspectRatio;
            out.set(0, (1 - h) / 2, 1, (1 + h) / 2);
        }
    }

    /** The largest power-of-two sample size that still leaves the image at least dstW x dstH. */
    public static int getInSampleSize(int srcW, int srcH, int dstW, int dstH) {
        int sample = 1;
        if (dstW <= 0 || dstH <= 0) {
            return sample;
        }
        while (srcW / (sample * 2) >= dstW && srcH / (sample * 2) >= dstH) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap sysDecodeImageFile(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, inSampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    /** The video's first frame, or null when the file cannot be read. */
    public static Bitmap sysDecodeVideoFile(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean existsFile(Context context, String path) {
        return FileUtils.isExist(context, path);
    }

    /**
     * The outline of the bitmap's opaque part (alpha above threshold): down the left edge row by
     * row, then back up the right edge. Empty when nothing is opaque.
     */
    public static ArrayList<PointF> bitmapToPath(Bitmap bitmap, int threshold) {
        ArrayList<PointF> left = new ArrayList<>();
        ArrayList<PointF> right = new ArrayList<>();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            int first = -1;
            int last = -1;
            for (int x = 0; x < w; x++) {
                if ((row[x] >>> 24) > threshold) {
                    if (first < 0) {
                        first = x;
                    }
                    last = x;
                }
            }
            if (first >= 0) {
                left.add(new PointF(first, y));
                right.add(0, new PointF(last, y));
            }
        }
        left.addAll(right);
        return left;
    }
}
