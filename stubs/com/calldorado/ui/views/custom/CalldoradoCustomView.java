// Stand-in for the Calldorado SDK's class com.calldorado.ui.views.custom.CalldoradoCustomView (not served here).
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A host-app view shown on the after-call screen: the host inflates it into linearViewGroup. */
public abstract class CalldoradoCustomView {
    private final Context context;
    private Context calldoradoContext;
    protected final LinearLayout linearViewGroup;

    public CalldoradoCustomView(Context context) {
        this.context = context;
        this.linearViewGroup = context == null ? null : new LinearLayout(context);
    }

    public abstract View getRootView();

    public Context getContext() {
        return context;
    }

    /** The screen that shows the view (its own context until one does). */
    public Context getCalldoradoContext() {
        return calldoradoContext != null ? calldoradoContext : context;
    }

    /** The after-call screen takes the view afresh for each call. */
    public View showIn(Context screen) {
        calldoradoContext = screen;
        if (linearViewGroup.getParent() != null) {
            ((ViewGroup) linearViewGroup.getParent()).removeView(linearViewGroup);
        }
        linearViewGroup.removeAllViews();
        return getRootView();
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}
