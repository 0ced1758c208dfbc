// Stand-in for the AppLovin SDK's internal class com.applovin.impl.privacy.a.c (not served here).
package com.applovin.impl.privacy.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The consent flow. */
public class c {
    /** A dialog button that opens the given link. */
    public static void c(Uri link, DialogInterface dialog, int which) {
        if (dialog instanceof Dialog) {
            Dialog d = (Dialog) dialog;
            d.getContext().startActivity(new Intent(Intent.ACTION_VIEW, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The flow has finished: the listener hears the result. */
    public static void e(c flow, a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
        listener.onFlowCompleted(result);
    }

    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }
}
