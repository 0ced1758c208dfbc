/*
 * Click handler that reports an "ad_limit_overlay_click" no-show event through StatsReceiver.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.calldorado.stats.StatsReceiver;

final class OverlayClickListener implements View.OnClickListener {

    public final Context context;

    public OverlayClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        StatsReceiver.broadCastNoShow(context, "ad_limit_overlay_click");
    }
}
