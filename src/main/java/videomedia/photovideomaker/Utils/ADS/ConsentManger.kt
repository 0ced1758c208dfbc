package videomedia.photovideomaker.Utils.ADS

import android.app.Activity

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import unnamed.CallbackAdapter
import unnamed.MultiCallbackHandler

/**
 * The UMP consent flow. Consent once obtained is stored as TinyDB "is_consent_given", which
 * AdRequestManager reads to choose personalised ads.
 */
object ConsentManger {
    lateinit var consentInformation: ConsentInformation
    lateinit var consentForm: ConsentForm

    /**
     * Asks UMP for the consent status: MultiCallbackHandler loads the form when one is available,
     * MultiCallback shows it while consent is required and ConsentDismissListener stores consent once
     * obtained. CallbackAdapter logs a failed request.
     */
    fun requestConsent(activity: Activity) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(),
            MultiCallbackHandler(activity, 20), CallbackAdapter(20))
    }
}
