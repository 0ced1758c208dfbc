/*
 * Describes one text of a caption template and turns it into measurements and engine labels. The
 * shown text is the item's text or, when that is null or empty, its hint, and every sizing and
 * label method starts from it. getSize measures it with a Paint, refreshSize turns that
 * measurement into a rect, getLabelObject builds a LabelObject for a time range, and registered
 * ties broadcast actions to the item's id.
 */
package com.alvaza.models.caption;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.BroadcastRegistry;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One text of a caption template: its text (or hint), size (pixels at scale 1), layout
 * (0 horizontal, 1 vertical), angle and rect inside the caption (0..1).
 */
public class CaptionItem implements Parcelable {
    /**
     * A random UUID made once for each new item; copy and the Parcel keep it, so a copy shares its
     * source's broadcast action.
     */
    private final String id;
    private String textContent;
    private final String hintContent;
    private final float textSize;
    private final int vertical;
    private final int angle;
    private final boolean mask;
    /**
     * Defaults to the whole caption.
     */
    private RectF showRect = new RectF(0, 0, 1, 1);
    private final ArrayList<VisualM.FilterInfo> filterList = new ArrayList<>();

    public CaptionItem(String textContent, String hintContent, float textSize, int vertical, int angle,
                       boolean mask) {
        this.id = UUID.randomUUID().toString();
        this.textContent = textContent;
        this.hintContent = hintContent;
        this.textSize = textSize;
        this.vertical = vertical;
        this.angle = angle;
        this.mask = mask;
    }

    private CaptionItem(CaptionItem in) {
        this.id = in.id;
        this.textContent = in.textContent;
        this.hintContent = in.hintContent;
        this.textSize = in.textSize;
        this.vertical = in.vertical;
        this.angle = in.angle;
        this.mask = in.mask;
        this.showRect = new RectF(in.showRect);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side alone
     * misreads every field after it.
     */
    protected CaptionItem(Parcel in) {
        id = in.readString();
        textContent = in.readString();
        hintContent = in.readString();
        textSize = in.readFloat();
        vertical = in.readInt();
        angle = in.readInt();
        mask = in.readByte() != 0;
        showRect = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(textContent);
        dest.writeString(hintContent);
        dest.writeFloat(textSize);
        dest.writeInt(vertical);
        dest.writeInt(angle);
        dest.writeByte((byte) (mask ? 1 : 0));
        dest.writeParcelable(showRect, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaptionItem> CREATOR = new Creator<CaptionItem>() {
        @Override
        public CaptionItem createFromParcel(Parcel in) {
            return new CaptionItem(in);
        }

        @Override
        public CaptionItem[] newArray(int size) {
            return new CaptionItem[size];
        }
    };

    public CaptionItem copy() {
        return new CaptionItem(this);
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String text) {
        textContent = text;
    }

    public String getHintContent() {
        return hintContent;
    }

    public int getVertical() {
        return vertical;
    }

    /** Degrees. */
    public int getAngle() {
        return angle;
    }

    /** A see-through item (the caption shows what is behind it). */
    public boolean isMask() {
        return mask;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public void setShowRect(RectF rect) {
        showRect = new RectF(rect);
    }

    /** Filters and animation parameters for the item's label. */
    public ArrayList<VisualM.FilterInfo> getFilterList() {
        return filterList;
    }

    private String shownText() {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the hint.
        return TextUtils.isEmpty(textContent) ? hintContent : textContent;
    }

    /** The label drawing this item from start to end (seconds) in rect (pixels), or null without text. */
    public LabelObject getLabelObject(float start, float end, RectF rect, boolean autoSize, boolean buildImage) {
        String text = shownText();
        // Null when both text and hint are empty, so callers must handle a missing label.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        LabelObject label = new LabelObject(text, textSize);
        // Start and end are turned from seconds by s2ms before they reach the label.
        label.setTimelineRange(MiscUtils.s2ms(start), MiscUtils.s2ms(end));
        label.setShowRect(rect);
        if (buildImage) {
            label.measure();
        }
        return label;
    }

    /** Text width and height at the scale, as fractions of the parent size; null without text. */
    public float[] getSize(float scale, int parentWidth, int parentHeight) {
        String text = shownText();
        // A parent side of 0 or less returns null, which also keeps the divisions below from
        // producing infinity.
        if (TextUtils.isEmpty(text) || parentWidth <= 0 || parentHeight <= 0) {
            return null;
        }
        Paint paint = new Paint();
        // Size scales linearly: textSize 40 at scale 0.5 is measured at 20.
        paint.setTextSize(textSize * scale);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float advance = paint.measureText(text);
        // One line's height is descent minus ascent; ascent is negative, so this gives the full
        // line height.
        float line = fm.descent - fm.ascent;
        // Vertical text (1) stacks one character per line: width is one line height and height is
        // one line per character, so "abc" at line height 25 is 25 wide and 75 tall. Horizontal
        // text is its measured advance wide and one line tall.
        float w = vertical == 1 ? line : advance;
        float h = vertical == 1 ? line * text.length() : line;
        // Returned as fractions: a 100x25 pixel text in a 1000x500 parent gives {0.1, 0.05}.
        return new float[]{w / parentWidth, h / parentHeight};
    }

    /** rect resized to the text at the scale, keeping its top-left; rect itself without text. */
    public RectF refreshSize(RectF rect, float scale, int parentWidth, int parentHeight) {
        float[] size = getSize(scale, parentWidth, parentHeight);
        if (size == null) {
            return rect;
        }
        // Keeps left and top, sets right and bottom from the measured fractions, and returns a new
        // rect without changing the input.
        return new RectF(rect.left, rect.top, rect.left + size[0], rect.top + size[1]);
    }

    /** Whether the item has text to size its font to. */
    public boolean refreshFontSize() {
        return !TextUtils.isEmpty(shownText());
    }

    /** Registers for this item's status broadcasts; returns the action. */
    public String registered(BroadcastReceiver receiver) {
        // The action carries the item's id, so only broadcasts for this item or its copies match
        // the filter.
        String action = "caption_item_" + id;
        BroadcastRegistry.getInstance().registerReceiver(receiver, new IntentFilter(action));
        return action;
    }
}
