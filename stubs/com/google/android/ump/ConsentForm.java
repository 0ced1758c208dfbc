// Stand-in for Google's User Messaging Platform interface com.google.android.ump.ConsentForm (not served here).
package com.google.android.ump;

import android.app.Activity;

/** A loaded consent form; no form is available here, so none is made. */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
