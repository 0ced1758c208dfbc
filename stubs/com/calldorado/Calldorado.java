// Stand-in for the Calldorado SDK's class com.calldorado.Calldorado (not served here).
package com.calldorado;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

/**
 * The SDK's entry: the host app registers its after-call view here; when a call ends (the phone
 * state goes back to idle) the after-call screen shows it.
 */
public final class Calldorado {
    private static CalldoradoCustomView aftercallCustomView;
    private static Context registeredWith;

    /** Told whether the install came organically; the tree only names the type. */
    public interface OrganicListener {
    }

    public static void setAftercallCustomView(Context context, CalldoradoCustomView view) {
        aftercallCustomView = view;
        Context app = context.getApplicationContext();
        if (app == registeredWith) {
            return;
        }
        registeredWith = app;
        BroadcastReceiver callReceiver = new BroadcastReceiver() {
            private boolean inCall;

            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                boolean idle = TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
                if (idle && inCall) {
                    app.startActivity(new Intent(app, CallerIdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                inCall = !idle;
            }
        };
        ContextCompat.registerReceiver(app, callReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
                ContextCompat.RECEIVER_EXPORTED);
    }

    /** The view the host app registered, or null. */
    public static CalldoradoCustomView getAftercallCustomView() {
        return aftercallCustomView;
    }
}
