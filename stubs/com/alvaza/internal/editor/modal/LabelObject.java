// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.LabelObject (not in the tree). A text label keeps its text, placement and filters; measure() lays the text out with android.graphics.Paint.
package com.alvaza.internal.editor.modal;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class LabelObject extends SEO {
    /** getStatus values. */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_MEASURED = 1;

    final String text;
    final float textSize;
    int status = STATUS_NONE;
    int angleStart;
    int angleEnd;
    PointF pivot;
    PointF position;
    float scale = 1f;
    VisualM group;
    int groupWidth;
    int groupHeight;
    boolean imageRefresh;
    final List<FilterInfo> filterList = new ArrayList<>();
    final List<KeyFrame> keyFrames = new ArrayList<>();

    public LabelObject(String text, float textSize) {
        super(0, 0);
        this.text = text == null ? "" : text;
        this.textSize = textSize;
    }

    /** Lays the text out and notes its size. */
    public void measure() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        width = Math.round(paint.measureText(text));
        height = bounds.height();
        status = STATUS_MEASURED;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void invalidate(boolean refresh) {
        status = STATUS_NONE;
        super.invalidate(refresh);
    }

    public void setAngle(int start, int end, PointF pivot) {
        angleStart = start;
        angleEnd = end;
        this.pivot = pivot;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPosition(PointF position) {
        this.position = position;
    }

    public void setGroup(VisualM group) {
        this.group = group;
    }

    public void setGroupSize(int width, int height) {
        groupWidth = width;
        groupHeight = height;
    }

    public void setImageRefresh(boolean refresh) {
        imageRefresh = refresh;
    }

    public void setFilterList(ArrayList<FilterInfo> filters) {
        filterList.clear();
        if (filters != null) {
            filterList.addAll(filters);
        }
    }

    public void setKeyFrames(List<KeyFrame> frames) {
        keyFrames.clear();
        if (frames != null) {
            keyFrames.addAll(frames);
        }
    }
}
