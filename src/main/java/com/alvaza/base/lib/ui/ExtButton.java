package com.alvaza.base.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The engine's dialog button: a plain button inflated from layouts. */
public class ExtButton extends AppCompatButton {
    public ExtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
