/*
 * Covers a FrameLayout with a new full-size View that receives clicks, then reports an
 * "ad_limit_overlay_show" event. Clicks on the overlay are reported by OverlayClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.stats.StatsReceiver;

public final class OverlayRunnable implements Runnable {


    public final Context context;
    public final FrameLayout layout;

    public OverlayRunnable(Context context, FrameLayout layout) {

        this.context = context;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // The overlay is tinted when the call chain returns true, and fully transparent otherwise.
        int alphaColor =
                CalldoradoApplication.eGh(context).Hom().IoZ().pMK() ?
                        Color.parseColor("#60FF8166") : Color.TRANSPARENT;


        // The size is read when run executes, so a layout that has not been measured yet gives a
        // zero-size overlay.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layout.getWidth(), layout.getHeight());

        View empty = new View(context);

        empty.setBackgroundColor(alphaColor);

        empty.setOnClickListener(new OverlayClickListener(context));
        layout.addView(empty, layoutParams);
        StatsReceiver.broadCastNoShow(context, "ad_limit_overlay_show");
    }
}
