// Stand-in for the Calldorado SDK's activity com.calldorado.ui.aftercall.CallerIdActivity (not served here).
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

/** The after-call screen: shows the host app's registered view (no caller info, no ads here). */
public class CallerIdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalldoradoCustomView view = Calldorado.getAftercallCustomView();
        if (view != null) {
            setContentView(view.showIn(this));
        }
    }
}
