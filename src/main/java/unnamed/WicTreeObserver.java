/*
 * Global-layout listener that sets up the window whose WindowManager.LayoutParams it holds on the
 * first layout pass where its root layout is present. On that pass it reads settings from Configs,
 * pins the window to the end edge at vertical centre, uses the y value from configs.yFE().Ubh()
 * unless vK_() is true, sets a translucent window animation, and attaches a pGh touch listener
 * once the controller has a layout base. Each call then tries to unregister the listener from the
 * ViewTreeObserver given at construction.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.WICController;

public class WicTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public WicTreeObserver(Context mContext,
                    GestureDetector gestureDetector,
                    WindowManager mWindowManager,
                    WindowManager.LayoutParams mLayoutParams,
                    ConstraintLayout mLayoutRoot,
                    WICController wicController,
                    ViewTreeObserver viewTreeObserver) {

        AppLogger.d("dAS", "WICTreeObserver()");
        context = mContext;
        this.gestureDetector = gestureDetector;
        windowManager = mWindowManager;
        layoutParams = mLayoutParams;
        rootLayout = mLayoutRoot;
        this.wicController = wicController;
        // Set here and cleared on the first pass that finds a non-null root layout, so the setup
        // block runs at most once per instance.
        layoutPending = true;

        this.viewTreeObserver = viewTreeObserver;
    }

    @Override
    public final void onGlobalLayout() {
        AppLogger.d("dAS", "onGlobalLayout()");
        // Only the first layout pass positions the window
        if (rootLayout != null && layoutPending) {
            layoutPending = false;
            Configs configs = CalldoradoApplication.eGh(context.getApplicationContext()).Hom();
            AppLogger.d("dAS", "isCfgWindowLastLocationSetFromWIC() = " + configs.yFE().FRg());

            String managerClass = "keyguard";

            // The keyguard state is only logged and does not change where the window goes.
            final boolean justLocked = ((KeyguardManager) context.getSystemService(managerClass)).inKeyguardRestrictedInputMode();
            AppLogger.d("dAS", "isPhoneLocked " + justLocked);
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            // With CENTER_VERTICAL gravity, y is an offset from the centre, so 0 centres the
            // window exactly; a stored value of, for example, 120 moves it 120 pixels down.
            layoutParams.y = 0;

            if (!configs.yFE().vK_()) {
                layoutParams.y = configs.yFE().Ubh();
            }

            AppLogger.d("dAS", "wic start lp.y = " + layoutParams.y
                    + ", lp.x = " + layoutParams.x
                    + ", cfg.isFirstTimeWic()=" + configs.yFE().vK_() );

            layoutParams.windowAnimations = android.R.style.Animation_Translucent;
            wicController.updateFrameLayout();
            // Without a layout base, no touch listener is attached and the root layout keeps
            // whatever listener it had.
            if (wicController.getWicLayoutBase() != null) {
                rootLayout.setOnTouchListener(
                        new com.calldorado.ui.wic.pGh(
                                context,
                                true,
                                gestureDetector,
                                windowManager,
                                null,
                                layoutParams,
                                rootLayout
                        )
                );
            }
        }
        // Removal is attempted on every call, even when setup was skipped; isAlive is checked
        // because a dead ViewTreeObserver throws IllegalStateException.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    public Context context;
    public WindowManager windowManager;
    public final GestureDetector gestureDetector;
    public WindowManager.LayoutParams layoutParams;
    public ConstraintLayout rootLayout;
    public WICController wicController;

    public ViewTreeObserver viewTreeObserver;

    /**
     * True until the first layout pass with a non-null root layout clears it.
     */
    public boolean layoutPending;
}
