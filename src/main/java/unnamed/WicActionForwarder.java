/*
 * Implements two Calldorado callback interfaces and forwards each event, together with the stored
 * controller, to a static method on the controller's class. Action-button clicks arriving through
 * GDK go to a, and loaded icon bitmaps go to e. The class holds no other state.
 */
package unnamed;

import android.graphics.Bitmap;

import com.calldorado.ui.wic.WicActionButton;
import com.calldorado.util.AppUtils;

public final class WicActionForwarder implements AppUtils.IconLoadedAsyncCallback, WicActionButton.OnActionClicked {
    public final com.calldorado.ui.wic.Ubh controller;

    public WicActionForwarder(com.calldorado.ui.wic.Ubh controller) {
        this.controller = controller;
    }

    @Override
    public final void GDK(WicActionButton wicActionButton) {
        com.calldorado.ui.wic.Ubh.a(controller, wicActionButton);
    }

    @Override
    public final void onIconLoaded(Bitmap bitmap) {
        com.calldorado.ui.wic.Ubh.e(controller, bitmap);
    }
}
