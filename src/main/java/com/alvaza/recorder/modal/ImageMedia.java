/*
 * A still-image Frame that overlays timed effect fragments on the preview. addFragment prepares
 * and registers one RecorderFragment per BelveZaInfo. draw picks a playback time and draws each
 * visible fragment inside its time window on its own saved layer. The playing flag and playTime
 * work with each fragment's prepared flag and timeOffset. resetPlayback marks fragments
 * unprepared, the next draw pins their offset to the current time, and setPlayback with resume
 * resyncs everything to the recorder position.
 */
package com.alvaza.recorder.modal;

import android.content.Context;
import android.graphics.Rect;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.internal.BelveZaInfoImpl;
import com.alvaza.models.internal.TimedItem;
import com.alvaza.recorder.RecorderManager;
import com.alvaza.recorder.RecorderPreviewUtil;
import com.alvaza.recorder.api.RecorderBelveZaCtrl;
import com.alvaza.utils.internal.BelveZaApplier;
import com.alvaza.utils.internal.DrawHelper;

import java.util.ArrayList;
import java.util.List;

public class ImageMedia extends Frame implements ParticleEffectHost {
    private List<RecorderFragment> fragments;
    private long playTime;
    private boolean playing;
    /**
     * Reused on every draw to hold the canvas clip bounds that bound each fragment's layer.
     */
    private Rect clipBounds = new Rect();
    private Paint paint = new Paint();

    public ImageMedia(ImageObject imageObject, RecorderPreviewUtil previewUtil) {
        super(imageObject, previewUtil);
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        fragments = new ArrayList<>();
        internalFrame.setStillImage(true);
        internalFrame.setAlwaysDraw(true);
    }


    /**
     * Matches by reference identity, not equals.
     */
    private synchronized RecorderBelveZaCtrl findFragment(BelveZaInfo info) {
        if (info == null) {
            return null;
        }
        for (int i = 0; i < fragments.size(); i++) {
            RecorderFragment fragment = fragments.get(i);
            if (fragment.info == info) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * An info already added returns its existing controller, so duplicates are never created; null
     * info returns null. Missing parameters get defaults. The fragment starts unprepared, so its
     * time offset is set on first draw.
     */
    public synchronized RecorderBelveZaCtrl addFragment(Context context,
                                                           BelveZaInfo info, RecorderBelveZaCtrl.Parameters parameters) {
        RecorderBelveZaCtrl result = null;

        result = findFragment(info);
        if (info != null && result == null) {
            if (parameters == null) {
                parameters = new RecorderBelveZaCtrl.Parameters();
            }
            BelveZaApplier applier = new BelveZaApplier();
            RecorderFragment fragment = new RecorderFragment((BelveZaInfoImpl) info);
            fragment.setParameters(parameters);
            fragment.prepared = false;
            applier.prepareLayer(context, fragment, false, null);
            fragment.seek(0);
            fragments.add(fragment);
            result = fragment;

        }
        return result;
    }

    /**
     * Recycles each fragment before clearing, then refreshes the preview; it always returns true.
     */
    public synchronized boolean clearFragments() {
        for (RecorderFragment fragment : fragments) {
            fragment.recycle();
        }
        fragments.clear();
        previewUtil.refresh();

        return true;
    }

    /**
     * Deliberately empty: fragment timing comes from draw's pts and setPlayback instead.
     */
    @Override
    public void seek(double pos) {
    }

    public synchronized void resetPlayback() {

        playTime = 0;
        playing = false;

        for (RecorderFragment fragment : fragments) {
            fragment.prepared = false;
        }
    }

    /**
     * Removes only the first match and does not recycle it or refresh the preview, unlike
     * clearFragments.
     */
    public synchronized boolean removeFragment(BelveZaInfo info) {
        boolean returnValue = false;
        for (int i = 0; i < fragments.size(); i++) {
            RecorderFragment fragment = (RecorderFragment) fragments.get(i);
            if (fragment.info == info) {
                fragments.remove(fragment);
                returnValue = true;
                break;
            }
        }
        return returnValue;
    }

    public synchronized boolean hasFragments() {
        return fragments.size() > 0;
    }

    /**
     * While not playing, playTime follows pts. While playing, it stays at the value fixed earlier.
     * It is divided by 1000 before use, so 2500 becomes 2.5.
     */
    public synchronized void draw(Canvas canvas, long pts) {
        if (!playing) {
            playTime = pts;
        }
        drawFragments(canvas, playTime / 1000.0f);
    }

    private void drawFragments(Canvas canvas, double pos) {
        canvas.getClipBounds(clipBounds);
        for (RecorderFragment fragment : fragments) {
            if (!fragment.isVisibility()) {
                continue;
            }
            // On the first draw after preparation is reset, the offset is pinned to the current
            // time unless recording is active. Example: pos 4.0 gives offset 4.0, so a fragment
            // timed 1.0 to 3.0 draws while pos runs from 5.0 to 7.0 and receives 0 to 2.
            if (!fragment.prepared) {
                fragment.prepared = true;
                if (!RecorderManager.getInstance().isRecording()) {
                    fragment.timeOffset = pos;
                }
            }
            // Each fragment gets its own position relative to the shared playback time
            double fragmentPos = pos - fragment.timeOffset;
            // Open-ended fragments, with an end of 0 or infinity, keep drawing indefinitely once
            // their start is reached.
            if (fragmentPos >= fragment.getStartTime() && (fragmentPos < fragment.getEndTime() || fragment.isOpenEnded())) {
                fragmentPos -= fragment.getStartTime();
                drawFragment(canvas, fragment, fragmentPos);
            }
        }
    }

    /**
     * The saved layer, bounded by the canvas clip, isolates each fragment. restoreToCount also
     * undoes whatever prepareCanvas changed.
     */
    private void drawFragment(Canvas canvas, TimedItem fragment, double pos) {
        int count;
        count = canvas.saveLayer(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom, paint);

        DrawHelper.prepareCanvas(canvas, fragment);
        fragment.draw(canvas, (float) pos);
        canvas.restoreToCount(count);
    }

    @Override
    public synchronized void setPlayback(boolean playing, boolean resume) {
        this.playing = playing;
        if (resume) {
            playTime = RecorderManager.getInstance().getCurrentPosition();

            for (RecorderFragment fragment : fragments) {
                fragment.timeOffset = 0;
            }

        }
    }
}
