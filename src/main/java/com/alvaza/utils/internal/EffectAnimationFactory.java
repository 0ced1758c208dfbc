/*
 * Turns project models into engine objects that span the whole video. These are animated effects
 * from effect resources, transitions between consecutive scene visuals, a music filter on matching
 * video and audio objects, a watermark picture placed and timed over all scenes, and a trailer
 * picture added after the current content with a fade-in. It also renders one frame of a file to a
 * JPEG. Every method is static and no state is kept between calls. Picture sizes are read from
 * image headers only, and second values go through MiscUtils.s2ms before reaching the engine.
 */
package com.alvaza.utils.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;

import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.BitmapUtils;
import com.alvaza.internal.editor.EnhancePlaybackView;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.PlaybackEditor;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.TransitionObject;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MusicFilterType;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.Watermark;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Builds effects, watermark, trailer and other whole-video layers for the engine. */
public final class EffectAnimationFactory {
    /**
     * Static helpers only, so no instances are made.
     */
    private EffectAnimationFactory() {
    }

    /** The animated effects of one effect resource (empty when it makes none). */
    public static List<AnimationEffects> createAnimations(EffectResource resource) {
        // A null result from EffectUtils becomes a new empty list, so callers such as
        // createEffects can addAll without a check.
        List<AnimationEffects> list = EffectUtils.generateEffects(resource);
        return list == null ? new ArrayList<AnimationEffects>() : list;
    }

    /**
     * Flattens the animations of the resources into one list, in resource order. An empty list
     * gives an empty result.
     */
    public static List<AnimationEffects> createEffects(List<EffectResource> resources) {
        List<AnimationEffects> list = new ArrayList<>();
        for (EffectResource resource : resources) {
            list.addAll(createAnimations(resource));
        }
        return list;
    }

    /** Each scene's transition from the scene before it, over that one's last second at most. */
    public static List<TransitionObject> createTransitions(List<Scene> scenes, List<VisualM> sceneVisuals) {
        List<TransitionObject> list = new ArrayList<>();
        // Starts at 1 because each transition needs the scene before it. It stops at the shorter
        // list, so extra scenes or visuals get no transition.
        for (int i = 1; i < scenes.size() && i < sceneVisuals.size(); i++) {
            VisualM from = sceneVisuals.get(i - 1);
            // Only scenes with a transition set make one. The transition belongs to the incoming
            // scene i but is timed on the outgoing visual.
            if (scenes.get(i).getTransition() != null) {
                // The window is the last 1000 ms of the previous visual, clamped to its start. For
                // example, a visual at 4000..9000 gives 8000..9000, and one at 4000..4600 gives
                // 4000..4600.
                list.add(new TransitionObject(scenes.get(i).getTransition(), from, sceneVisuals.get(i),
                        Math.max(from.getTimelineStart(), from.getTimelineEnd() - 1000), from.getTimelineEnd()));
            }
        }
        return list;
    }

    /** Seconds: the scenes' lengths added up. */
    public static float getDuration(List<Scene> scenes) {
        float d = 0;
        for (Scene scene : scenes) {
            d += scene.getDuration();
        }
        return d;
    }

    /** Saves the file's frame at time (seconds), drawn at width x height, as a JPEG at outPath. */
    public static boolean getSnapShot(String path, String outPath, float time, int width, int height) {
        // Sizes are clamped to at least 1 because Bitmap.createBitmap rejects zero or negative
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        try {
            // The engine draws the frame into the bitmap. A false result is returned as is, and no
            // file is written.
            if (!EnhanceVideoEditor.getSnapShot(path, bitmap, MiscUtils.s2ms(time), true)) {
                return false;
            }
            // The JPEG is saved at quality 90. An IOException while saving makes the method return
            // false.
            BitmapUtils.saveBitmapToFile(bitmap, false, 90, outPath);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // The bitmap is recycled on every path, including a failed save, so it never leaves
            // this method.
            bitmap.recycle();
        }
    }

    /**
     * The music filter on the video sound and the original audio whose file is path (all of them
     * when path is empty): the type with its mix, pitch and reverb options.
     */
    public static void applyMusicFilter(List<VideoObject> videos, List<AudioObject> audios, String path,
                                        MusicFilterType type, float mix, MusicFilterType.MusicReverbOption[] left,
                                        MusicFilterType.MusicReverbOption[] right, float pitch, String apulsator) {
        // A null type falls back to the normal filter. The engine receives the enum ordinal, so
        // the order of MusicFilterType's constants is what it sees.
        int ordinal = (type == null ? MusicFilterType.MUSIC_FILTER_NORMAL : type).ordinal();
        int nl = left == null ? 0 : left.length;
        int nr = right == null ? 0 : right.length;
        // The layout is [mix, pitch, left options..., right options...]. For example, two left
        // options and one right option give 5 floats, with the right value at index 4.
        float[] params = new float[2 + nl + nr];
        // Mix is clamped to 0..1, while pitch passes through unchanged.
        params[0] = Math.min(1f, Math.max(0f, mix));
        params[1] = pitch;
        for (int i = 0; i < nl; i++) {
            params[2 + i] = left[i].getValue();
        }
        for (int i = 0; i < nr; i++) {
            params[2 + nl + i] = right[i].getValue();
        }
        for (VideoObject v : videos) {
            // An empty path selects every video and audio object. Otherwise only objects whose
            // path equals it exactly are changed.
            if (TextUtils.isEmpty(path) || path.equals(v.getPath())) {
                v.setMusicFilter(ordinal, params);
            }
        }
        for (AudioObject a : audios) {
            if (TextUtils.isEmpty(path) || path.equals(a.getPath())) {
                a.setMusicFilter(ordinal, params);
            }
        }
    }

    /** Adds the watermark picture over the whole export. */
    public static void applyWatermark(Watermark watermark, EnhanceVideoEditor editor, BaseVirtual.Size size,
                                      List<Scene> scenes, boolean preview) {
        // Only the bounds are decoded, which gives the picture size without loading pixels. An
        // unreadable file leaves the size non-positive, and nothing is added.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(watermark.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            return;
        }
        // The picture is created as long as all scenes together. setupWatermark then sets its
        // actual timeline range.
        int duration = MiscUtils.s2ms(getDuration(scenes));
        ImageObject image = new ImageObject(watermark.getPath(), duration, o.outWidth, o.outHeight);
        setupWatermark(watermark, size, o.outWidth, o.outHeight, image);
        editor.addVisual(image);
    }

    /**
     * Places a watermark picture of width x height in an output of size: in its show rect (filling
     * it with useLayoutRect, else fitted inside at its ratio), or at its gravity corner moved by
     * the x/y offsets; and times it (an end of 0 runs to the end).
     */
    public static void setupWatermark(Watermark watermark, BaseVirtual.Size size, int width, int height,
                                      ImageObject image) {
        RectF show;
        // A non-zero gravity comes first and ignores any show rect. Next comes the fitted show
        // rect, then the stretched show rect, then the full frame.
        if (watermark.getGravity() != 0) {
            Rect out = new Rect();
            // Gravity.apply places the picture in pixels in the output frame, with the offsets
            // given as fractions of the output size. The result is divided back to 0..1. For
            // example, a 200x100 picture at top-left in 1000x500 with no offsets gives
            // 0,0..0.2,0.2.
            Gravity.apply(watermark.getGravity(), width, height, new Rect(0, 0, size.width, size.height),
                    Math.round(watermark.getXAdj() * size.width), Math.round(watermark.getYAdj() * size.height), out);
            show = new RectF(out.left / (float) size.width, out.top / (float) size.height,
                    out.right / (float) size.width, out.bottom / (float) size.height);
        } else if (watermark.getShowRect() != null && !watermark.isUseLayoutRect()) {
            RectF r = watermark.getShowRect();
            // The rect is taken in pixels and the picture is scaled by the smaller ratio, so it
            // keeps its aspect and is then centred. For example, a 0.5x0.5 rect of 1000x1000 is
            // 500x500 px; a 200x100 picture gets scale 2.5, so 500x250 px, which is 0.5 wide and
            // 0.25 high.
            float rw = r.width() * size.width;
            float rh = r.height() * size.height;
            float scale = Math.min(rw / width, rh / height);
            float w = width * scale / size.width;
            float h = height * scale / size.height;
            show = new RectF(r.centerX() - w / 2, r.centerY() - h / 2, r.centerX() + w / 2, r.centerY() + h / 2);
        } else if (watermark.getShowRect() != null) {
            show = new RectF(watermark.getShowRect());
        } else {
            show = new RectF(0, 0, 1, 1);
        }
        image.setShowRect(show);
        int start = MiscUtils.s2ms(watermark.getStartTime());
        // An end not after the start means no end, so Integer.MAX_VALUE keeps the picture up to
        // the end of the video.
        int end = watermark.getEndTime() > watermark.getStartTime() ? MiscUtils.s2ms(watermark.getEndTime())
                : Integer.MAX_VALUE;
        image.setTimelineRange(start, end);
        image.setRepeat(true);
    }

    /** The engine's opacity motion. */
    private static final int OPACITY_MOTION = 65551;

    /**
     * Builds a fade over the first ms of the picture's range, bound to that picture. The range
     * must be set before this call because the start is read from it.
     */
    private static AnimationEffects fadeIn(ImageObject image, int ms) {
        AnimationEffects fade = new AnimationEffects(OPACITY_MOTION, image.getTimelineStart(), image.getTimelineStart() + ms);
        fade.setTarget(image);
        fade.setTransition(ms, 0);
        return fade;
    }

    /** Adds the trailer picture after the content, fading in. */
    public static void applyTrailer(PlaybackEditor editor, Trailer trailer) {
        // Without a trailer or its path, nothing is added.
        if (trailer == null || TextUtils.isEmpty(trailer.getPath())) {
            return;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(trailer.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            return;
        }
        int length = MiscUtils.s2ms(trailer.getDuration());
        ImageObject image = new ImageObject(trailer.getPath(), length, o.outWidth, o.outHeight);
        image.setShowRect(new RectF(0, 0, 1, 1));
        int fade = MiscUtils.s2ms(trailer.getFadeDuration());
        // The trailer starts at the editor's current duration, so it must be applied after all
        // other content is added. Other PlaybackEditor kinds get no trailer.
        if (editor instanceof EnhanceVideoEditor) {
            EnhanceVideoEditor e = (EnhanceVideoEditor) editor;
            image.setTimelineRange(e.getDuration(), e.getDuration() + length);
            e.addVisual(image);
            // The fade is built after the range is set, so it starts where the trailer starts, and
            // the picture is added before its fade.
            e.addVisual(fadeIn(image, fade));
        } else if (editor instanceof EnhancePlaybackView) {
            EnhancePlaybackView v = (EnhancePlaybackView) editor;
            image.setTimelineRange(v.getDuration(), v.getDuration() + length);
            v.addVisual(image, null, false, false);
            v.addVisual(fadeIn(image, fade), null, false, false);
        }
    }
}
