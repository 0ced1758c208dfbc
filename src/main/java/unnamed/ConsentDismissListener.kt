/*
 * Handles the consent form being closed by reading the status in ConsentManger.consentInformation:
 * OBTAINED records "is_consent_given" as true in the TinyDB preferences, and any other status
 * loads the form again with the same callback pair MultiCallbackHandler uses, so each dismissal
 * without consent starts a new load.
 */
package unnamed

import android.app.Activity

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import videomedia.photovideomaker.Utils.ADS.ConsentManger
import videomedia.photovideomaker.Utils.TinyDB

class ConsentDismissListener(activity: Activity) : ConsentForm.OnConsentFormDismissedListener {

    @JvmField
    val activity: Activity = activity

    override fun onConsentFormDismissed(loadAndShowError: FormError?) {
        val consentInfo = ConsentManger.consentInformation

        val status: Int = consentInfo.getConsentStatus();


        // The error argument is ignored; only this status comparison picks the branch.
        if (status == ConsentInformation.ConsentStatus.OBTAINED) {
            val tinyDB = TinyDB.getInstance(activity)
            ValueHelpers.putBoolean(tinyDB.prefs, "is_consent_given", true)
        } else {
            // Consent is still missing, so the form is loaded again.
            UserMessagingPlatform.loadConsentForm(activity,
                androidx.privacysandbox.ads.adservices.java.internal.MultiCallback(26, ConsentManger, activity),
                CallbackAdapter(21)
            )
        }
    }
}
