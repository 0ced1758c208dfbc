/*
 * Parses a track JSON object into a timed segment of keyframes, then turns consecutive keyframe
 * pairs into MOVE AnimationEffects. The JSON holds "begintime" and "duration" in seconds, frame
 * size "w" and "h", and a "tracks" array. TrackKeyframe.parse converts each keyframe's position
 * and scale into rects normalized to the frame size, using the shared matrix of the ThemeConfig
 * instance. toModals takes the gray flag from the theme's first "buildin" clip.
 */
package com.alvaza.models.theme;

import android.graphics.RectF;
import android.text.TextUtils;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ThemeSegment {

    public final int startTime;
    public final int duration;
    public final List<TrackKeyframe> animations;

    private ThemeSegment(int start, int duration, int sWidth, int sHeight, String type, List<TrackKeyframe> animations) {
        this.startTime = start;
        this.duration = duration;
        // The result is discarded; type, sWidth and sHeight are not stored.
        TextUtils.isEmpty(type);
        this.animations = animations;
    }

    public List<M> toModals(final ThemeInfo info) {
        // An empty keyframe list gives null, not an empty list.
        if (animations.size() > 0) {
            ArrayList<M> list = new ArrayList<>();
            int gray = 0;
            // The first clip whose filter type is "buildin" (any case) supplies the flag; with
            // none the flag stays 0.
            for (ClipHelper ei : info.getEffectInfos()) {
                if ("buildin".equalsIgnoreCase(ei.getFilterType())) {
                    gray = ei.getGrayFlag();
                    break;
                }
            }
            for (int i = 0; i < animations.size(); i++) {
                // Keyframe i pairs with i + 1 only when the next keyframe's time is above 0, so
                // the last keyframe never starts an effect. Times are clamped to the duration,
                // e.g. start 1000, duration 3000 and keyframes at 0 and 4000 give an effect from
                // 1000 to 4000.
                if (i + 1 < animations.size() && animations.get(i + 1).time > 0) {
                    final TrackKeyframe fkf = animations.get(i);
                    final TrackKeyframe eKf = animations.get(i + 1);
                    final AnimationEffects da = new AnimationEffects(VisualM.AnimationType.MOVE,
                            startTime + Math.min(fkf.time, duration), startTime + Math.min(eKf.time, duration));
                    da.setShowRects(fkf.rect, eKf.rect);
                    da.setClipRects(fkf.scaledRect, eKf.scaledRect);
                    da.setGrayFlag(gray);
                    // The fade in comes from the first keyframe of the pair and the fade out from
                    // the second.
                    da.setFadeInOut(fkf.fadeInTime, eKf.fadeOutTime);
                    list.add(da);
                }
            }
            return list;
        }
        return null;
    }


    public static ThemeSegment fromJson(JSONObject track) {

        try {
            final JSONArray as = track.getJSONArray("tracks");
            final int w = track.getInt("w");
            final int h = track.getInt("h");
            ArrayList<TrackKeyframe> animations = new ArrayList<>();
            for (int k = 0; as != null && k < as.length(); k++) {
                TrackKeyframe kf = TrackKeyframe.parse(w, h, as.getJSONObject(k));
                if (kf != null) {
                    animations.add(kf);
                }
            }
            // Seconds are turned into truncated milliseconds, e.g. 1.5 becomes 1500.
            return new ThemeSegment((int) (track.getDouble("begintime") * 1000), (int) (track.getDouble("duration") * 1000),
                    w, h, track.getString("type"), animations);
        } catch (JSONException e) {
            // Any missing or mistyped key ends parsing, and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holds one keyframe: time in ms, rect as the normalized show rect, and scaledRect as a
     * normalized crop rect that is only set when both scales exceed 1.
     */
    public static class TrackKeyframe {
        public int time;
        public RectF rect;
        public RectF scaledRect;
        public float scaleX;
        public float scaleY;
        public int centerX;
        public int centerY;
        public float offsetX;
        public float offsetY;

        public int fadeInTime;
        public int fadeOutTime;

        public static TrackKeyframe parse(int sw, int sh, JSONObject obj) throws JSONException {
            TrackKeyframe frame = new TrackKeyframe();
            frame.time = (int) (obj.getDouble("tp") * 1000);
            // The rect is the full frame size centered on (x, y), e.g. sw 1280 and x 640 give
            // offset 0 and a rect from 0 to 1280.
            frame.offsetX = (float) obj.getDouble("x") - sw / 2.0f;
            frame.offsetY = (float) obj.getDouble("y") - sh / 2.0f;
            frame.centerX = obj.getInt("cx");
            frame.centerY = obj.getInt("cy");
            frame.scaleX = (float) obj.getDouble("sw");
            // A scale of 0 is read as 1; the same holds for scaleY below.
            frame.scaleX = frame.scaleX == 0 ? 1.0f : frame.scaleX;
            frame.scaleY = (float) obj.getDouble("sh");
            frame.scaleY = frame.scaleY == 0 ? 1.0f : frame.scaleY;
            frame.rect = new RectF(frame.offsetX, frame.offsetY, frame.offsetX + sw, frame.offsetY + sh);
            // With both scales above 1, the full frame is shrunk by the inverse scale around (cx,
            // cy) and normalized. E.g. 1000x1000 at scale 2 around (500, 500) maps 0..1000 to
            // 250..750, giving 0.25..0.75.
            if (frame.scaleX > 1.0f && frame.scaleY > 1.0f) {
                RectF srcRect = new RectF(0, 0, sw, sh);
                frame.scaledRect = new RectF(srcRect);
                // The matrix is shared across calls, so it is reset before each setScale.
                ThemeConfig.getInstance().matrix.reset();
                ThemeConfig.getInstance().matrix.setScale(1.0f / frame.scaleX, 1.0f / frame.scaleY, frame.centerX, frame.centerY);
                ThemeConfig.getInstance().matrix.mapRect(frame.scaledRect, srcRect);
                frame.scaledRect.left = frame.scaledRect.left / sw;
                frame.scaledRect.right = frame.scaledRect.right / sw;
                frame.scaledRect.top = frame.scaledRect.top / sh;
                frame.scaledRect.bottom = frame.scaledRect.bottom / sh;
            } else if (frame.scaleX != 1.0f || frame.scaleY != 1.0f) {
                RectF srcRect = new RectF(frame.rect);
                ThemeConfig.getInstance().matrix.reset();
                ThemeConfig.getInstance().matrix.setScale(frame.scaleX, frame.scaleY, frame.centerX, frame.centerY);
                ThemeConfig.getInstance().matrix.mapRect(frame.rect, srcRect);
            }
            // 按画面尺寸归一化
            frame.rect.left = frame.rect.left / sw;
            frame.rect.right = frame.rect.right / sw;
            frame.rect.top = frame.rect.top / sh;
            frame.rect.bottom = frame.rect.bottom / sh;
            // The "fi" and "fo" values are seconds, stored as ms.
            frame.fadeInTime = (int) (obj.getDouble("fi") * 1000);
            frame.fadeOutTime = (int) (obj.getDouble("fo") * 1000);
            return frame;
        }

        private TrackKeyframe() {
        }
    }
}
