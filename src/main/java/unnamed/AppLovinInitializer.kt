/*
 * Lazily creates the shared AppLovin SDK instance in AppLovinHolder and then runs an optional
 * callback once that instance is initialized. The first call applies privacy flags and retry
 * settings taken from values read through CalldoradoApplication, reads the SDK key from manifest
 * meta-data, creates the instance and stores it. Later calls reuse the stored instance.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.calldorado.CalldoradoApplication
import com.facebook.ads.AdSettings

class AppLovinInitializer(private val context: Context, private val callback: (() -> Unit)?) {

    fun initialize() {
        val cfg = CalldoradoApplication.eGh(context).Hom()
        val shouldSendPII = cfg.Ubh().Usc()
        val facebookMediation = cfg.IoZ().pMK()
        val disableAdRetry = cfg.GDK().Ubh()

        // Setup runs only while no instance is stored, so settings that change after that first
        // call are not applied.
        if (AppLovinHolder.sdk == null) {
            // Do-not-sell is the negation of the read flag, so a true value turns do-not-sell off.
            AppLovinPrivacySettings.setDoNotSell(!CalldoradoApplication.eGh(context).Hom().Tg7().Hom(), context)
            AppLovinPrivacySettings.setHasUserConsent(shouldSendPII, context)
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)
            AdSettings.setDataProcessingOptions(arrayOf<String>())
            val settings = AppLovinSdkSettings(context)
            if (disableAdRetry) {
                DebugLog.d(AppLovinHolder.TAG, "initializeApplovin: disabling retries in applovin sdk")
                settings.setExtraParameter("disable_auto_retry_ad_formats", "${MaxAdFormat.MREC.label},${MaxAdFormat.NATIVE.label}")
            }else{
                DebugLog.d(AppLovinHolder.TAG, "initializeApplovin: ad retry is enabled")
            }

            // The SDK key is read from the application's manifest meta-data
            var sdkKey: String? = null
            try {
                val metaData: Bundle = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                // Any failure in this lookup is swallowed and leaves sdkKey null.
                sdkKey = metaData.get("cdo.applovin.sdk.key").toString()
            } catch (e: Exception) {
            }

            AppLovinHolder.sdk = AppLovinSdk.getInstance(
                sdkKey,
                settings,
                context
            )?.apply {
                mediationProvider = "max"
            }
            AppLovinHolder.sdk?.settings?.setVerboseLogging(true);
        }

        // The callback runs after initialization finishes, or at once if the SDK is already
        // initialized; with no stored instance it never runs.
        AppLovinHolder.sdk?.let { sdk ->
            if (!sdk.isInitialized) {
                sdk.initializeSdk {
                    callback?.invoke()
                }
            } else {
                callback?.invoke()
            }
        }
    }
}
