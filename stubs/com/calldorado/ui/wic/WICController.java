// Stand-in for the Calldorado SDK's class com.calldorado.ui.wic.WICController (not served here).
package com.calldorado.ui.wic;

import android.view.ViewGroup;

/** The caller window; it has no layout until the SDK builds one. */
public class WICController {
    private ViewGroup wicLayoutBase;

    public void updateFrameLayout() {
        if (wicLayoutBase != null) wicLayoutBase.requestLayout();
    }

    public ViewGroup getWicLayoutBase() {
        return wicLayoutBase;
    }
}
