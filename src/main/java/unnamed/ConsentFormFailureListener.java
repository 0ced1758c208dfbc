package unnamed;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** A consent form failed to load: the error is logged with the id of the step that asked for it. */
public final class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int requestId;

    public ConsentFormFailureListener(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        Log.w("ConsentManager", "consent form " + requestId + " failed to load: " + error.getMessage());
    }
}
