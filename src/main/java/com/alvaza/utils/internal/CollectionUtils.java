package com.alvaza.utils.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.BitmapUtils;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;

import java.io.IOException;
import java.util.List;

/** Output sizing, media probing and result codes. */
public final class CollectionUtils {
    /** The shorter side of an output whose size is not given. */
    private static final int DEFAULT_SHORT_SIDE = 720;

    private CollectionUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }

    /** An export result that callers report as it is: success, or one of BaseVirtual's codes. */
    public static boolean isValidResult(int result) {
        if (result >= BaseVirtual.RESULT_SUCCESS) {
            return true;
        }
        if (result <= BaseVirtual.RESULT_CORE_ERROR_UNKNOWN && result >= BaseVirtual.RESULT_CORE_ERROR_LOW_DISK) {
            return true;
        }
        switch (result) {
            case BaseVirtual.WHAT_INVALID_OPERATION:
            case BaseVirtual.WHAT_INVALID_PARAM:
            case BaseVirtual.WHAT_CORE_API_CALL_FAILED:
            case BaseVirtual.RESULT_EDITOR_NO_MEDIA:
            case BaseVirtual.WHAT_EDITOR_NO_INITIALIZED:
            case BaseVirtual.WHAT_CODE_BUILD_FAILED:
            case BaseVirtual.RESULT_APPVERIFY_ERROR:
                return true;
            default:
                return result == BaseVirtual.WHAT_EXPORT_CANCEL;
        }
    }

    public static boolean isSuccess(int result) {
        return result >= BaseVirtual.RESULT_SUCCESS;
    }

    /**
     * Probes a picture, video or sound file.
     *
     * @param config filled with the size and frame rate when not null
     * @param imageAutoBestDuration a picture reports the default still length instead of 0
     * @return the length in seconds, 0 when the file cannot be read
     */
    public static float getMediaInfo(String path, VideoConfig config, boolean imageAutoBestDuration) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth > 0 && o.outHeight > 0) {
            if (config != null) {
                config.setMediaInfo(o.outWidth, o.outHeight, 0, 0);
            }
            return imageAutoBestDuration ? MediaObject.IMAGE_DEFAULT_DURATION : 0f;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            if (config != null) {
                int w = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int h = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                if (parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) % 180 != 0) {
                    int t = w;
                    w = h;
                    h = t;
                }
                float frames = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
                float seconds = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
                config.setMediaInfo(w, h, seconds > 0 ? Math.round(frames / seconds) : 0,
                        parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)));
            }
            return parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
        } catch (RuntimeException e) {
            return 0f;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sizes the output for the scenes. Without a ratio the first media's shown ratio is used
     * (9:16 without media). A size with one side 0 gives the shorter side; with both sides the
     * longer one is kept. Sides are even.
     *
     * @return the ratio used
     */
    public static float getMediaObjectOutSize(List<Scene> scenes, float aspectRatio, BaseVirtual.Size size,
                                              boolean largeThanParent) {
        if (aspectRatio <= 0) {
            aspectRatio = 9f / 16f;
            for (Scene scene : scenes) {
                List<MediaObject> media = scene.getAllMedia();
                if (!media.isEmpty() && media.get(0).getHeight() > 0) {
                    aspectRatio = media.get(0).getWidth() / (float) media.get(0).getHeight();
                    break;
                }
            }
        }
        if (size.width > 0 && size.height > 0) {
            int max = size.max();
            if (aspectRatio >= 1) {
                size.set(even(max), even(Math.round(max / aspectRatio)));
            } else {
                size.set(even(Math.round(max * aspectRatio)), even(max));
            }
        } else {
            sizeByShortSide(aspectRatio, size.max() > 0 ? size.max() : DEFAULT_SHORT_SIDE, size);
        }
        return aspectRatio;
    }

    /** An export size of the ratio whose shorter side is the size's (720 when unset). */
    public static void fixOutputSize(float aspectRatio, boolean combination, BaseVirtual.Size size) {
        sizeByShortSide(aspectRatio, size.min() > 0 ? size.min() : DEFAULT_SHORT_SIDE, size);
    }

    private static void sizeByShortSide(float ratio, int shortSide, BaseVirtual.Size size) {
        if (ratio >= 1) {
            size.set(even(Math.round(shortSide * ratio)), even(shortSide));
        } else {
            size.set(even(shortSide), even(Math.round(shortSide / ratio)));
        }
    }

    private static int even(int v) {
        return Math.max(2, v - (v & 1));
    }

    /** Whether no hardware H.264 encoder takes frames of this size. */
    public static boolean needSoftwareEncoder(BaseVirtual.Size size, boolean combination) {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, size.width, size.height);
            return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format) == null;
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** A media's placement without key frames: it fills its window, turned by its rotation. */
    public static void applyStaticParams(MediaObject media, VisualM visual) {
        visual.setShowRect(new RectF(0, 0, 1, 1));
        if (visual instanceof ImageObject) {
            ((ImageObject) visual).setRotation((media.getAngleInternal() + media.getAngle()) % 360);
        }
    }

    /** Draws the view (laid out at its measured size if it has none) into a PNG at path. */
    public static void saveView(View view, String path) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            BitmapUtils.saveBitmapToFile(bitmap, true, 100, path);
        } catch (IOException ignored) {
            // The watermark is then missing from the export, as with any unreadable picture.
        } finally {
            bitmap.recycle();
        }
    }
}
