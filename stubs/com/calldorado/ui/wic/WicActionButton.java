// Stand-in for the Calldorado SDK's class com.calldorado.ui.wic.WicActionButton (not served here).
package com.calldorado.ui.wic;

/** An action button of the caller window. */
public class WicActionButton {
    public interface OnActionClicked {
        void GDK(WicActionButton button);
    }
}
