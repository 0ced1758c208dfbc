/*
 * Stores the text, size and colours in any order and reads them only when getView() builds a fresh
 * TextView from their current values.
 */
package com.dordavia.manager;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alvaza.models.WatermarkBuilder;

/** A text watermark: the engine draws the text view this returns into the PNG at path. */
public class TextWatermarkBuilder extends WatermarkBuilder {
    private String content;
    private int textSize;
    private int textColor;
    private int shadowColor;

    public TextWatermarkBuilder(Context context, String path) {
        super(context, path);
    }

    public void setWatermarkContent(String text) {
        content = text;
    }

    /** In sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextShadowColor(int color) {
        shadowColor = color;
    }

    @Override
    public View getView() {
        TextView view = new TextView(context);
        view.setText(content);
        // A size of 0 or below, the default, leaves the TextView at its own default text size.
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        view.setTextColor(textColor);
        // Always adds a shadow of radius 2 offset 1 pixel right and down; with the shadow colour
        // left at 0 the shadow is transparent.
        view.setShadowLayer(2f, 1f, 1f, shadowColor);
        return view;
    }
}
