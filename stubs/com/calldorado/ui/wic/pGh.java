// Stand-in for the Calldorado SDK's minified touch listener com.calldorado.ui.wic.pGh (not served here).
package com.calldorado.ui.wic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Lets the floating caller window be dragged up and down; gestures go to the detector first. */
public class pGh implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final ConstraintLayout root;
    private float downRawY;
    private int downY;

    /** extra is a part of the window the tree passes as null. */
    public pGh(Context context, boolean draggable, GestureDetector gestureDetector, WindowManager windowManager,
               Object extra, WindowManager.LayoutParams layoutParams, ConstraintLayout root) {
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.root = root;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                downY = layoutParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                layoutParams.y = downY + (int) (event.getRawY() - downRawY);
                if (root.isAttachedToWindow()) windowManager.updateViewLayout(root, layoutParams);
                return true;
            default:
                return false;
        }
    }
}
