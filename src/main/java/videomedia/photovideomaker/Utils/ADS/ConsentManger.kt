package videomedia.photovideomaker.Utils.ADS

import android.app.Activity
import android.util.Log

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import videomedia.photovideomaker.Utils.TinyDB

/**
 * The UMP consent flow. Consent once obtained is stored as TinyDB "is_consent_given", which
 * AdRequestManager reads to choose personalised ads.
 */
object ConsentManger {
    lateinit var consentInformation: ConsentInformation
    lateinit var consentForm: ConsentForm

    /**
     * Asks UMP for the consent status and, when a form is available and consent is required,
     * shows it. onResult hears, on the main thread, whether ads may be personalised: consent
     * obtained, or not required. A failed request or form answers false.
     */
    fun requestConsent(activity: Activity, onResult: (Boolean) -> Unit) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity, ConsentRequestParameters.Builder().build(),
            {
                if (consentInformation.isConsentFormAvailable) {
                    loadForm(activity, onResult)
                } else {
                    report(activity, onResult)
                }
            },
            { error ->
                Log.e("ErLoadingConsent===>", error.message)
                onResult(false)
            })
    }

    private fun loadForm(activity: Activity, onResult: (Boolean) -> Unit) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            { form ->
                consentForm = form
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    form.show(activity) { report(activity, onResult) }
                } else {
                    report(activity, onResult)
                }
            },
            { error ->
                Log.e("ErrShowingConsent===>", error.message)
                onResult(false)
            })
    }

    private fun report(activity: Activity, onResult: (Boolean) -> Unit) {
        val status = consentInformation.consentStatus
        if (status == ConsentInformation.ConsentStatus.OBTAINED) {
            TinyDB.getInstance(activity).putBoolean2("is_consent_given", true)
        }
        onResult(status == ConsentInformation.ConsentStatus.OBTAINED ||
            status == ConsentInformation.ConsentStatus.NOT_REQUIRED)
    }
}
