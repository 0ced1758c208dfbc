// Stand-in for the Calldorado SDK's class com.calldorado.receivers.chain.AbstractReceiver (not served here).
package com.calldorado.receivers.chain;

import android.content.Context;
import android.content.Intent;

/** One link of the SDK's receiver chain: a link handles the intent or passes it to the next. */
public abstract class AbstractReceiver {
    public Context eGh;
    /** The intent being handled. */
    public Intent GDK;
    /** The next link. */
    public AbstractReceiver pGh_2;

    public AbstractReceiver(Context context) {
        eGh = context;
    }

    public abstract void GDK(Intent intent);

    /** Passes the current intent on to the next link. */
    public void GDK() {
        if (pGh_2 != null) pGh_2.GDK(GDK);
    }

    /** Starts the chain again: the intent is broadcast anew inside the app. */
    public static void GDK(Context context, Intent intent) {
        Intent again = new Intent(intent);
        again.setPackage(context.getPackageName());
        context.sendBroadcast(again);
    }
}
