/*
 * Loads the platform fade-out animation, starts it on the view, and sets the view GONE from the
 * listener's end callback, so the view leaves the layout only after the fade has played.
 */
package com.dordavia.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * View animation helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Fades the view out and hides it when the fade ends (or is cleared). */
    public static void fadeOut(Context context, final View view) {
        Animation fade = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE also frees the space the view held in its parent's
                // layout.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fade);
    }
}
