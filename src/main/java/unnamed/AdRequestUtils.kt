/*
 * Builds an AdMob request shaped by the SDK's consent settings and stored keywords, and broadcasts
 * ad event strings to receivers in the app's own package.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

fun buildAdRequest(context: Context, adProfileModel: AdProfileModel): AdRequest {
    val adRequestBuilder = AdRequest.Builder()
    // Any exception in this block skips the remaining steps, but a request is still built from
    // whatever was already added.
    try {
        val configs = CalldoradoApplication.getInstance(context).getConfigs()
        if (!configs.getAdConfig().isPersonalizedAdsAllowed()) {
            StatsReceiver.broadCastWaterfallEventProvider(
                context,
                adProfileModel,
                "ad_dfp_npa_requested",
                adProfileModel.zone
            )
        }
        if (CalldoradoApplication.getInstance(context).isConsentRequired()
            && !configs.getConsentConfig().hasAdPersonalizationConsent()
        ) {
            // AdMob's "npa" extra set to "1" asks for non-personalized ads.
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        KeywordUtils.refreshKeywords(context)
        val keywords = KeywordUtils.getKeywords(context)
        if (keywords != null && keywords.isNotEmpty()) {
            // Keywords are stored comma-separated, so "news,sports" adds two keywords, and spaces
            // next to the commas are kept.
            for (keyword in keywords.split(",").toTypedArray()) {
                adRequestBuilder.addKeyword(keyword)
            }
        }
    } catch (ignored: Exception) {
    }

    val adRequest = adRequestBuilder.build()
    return adRequest
}

/**
 * The broadcast is limited to this app's package and carries the event string in the "adEvent"
 * extra.
 */
fun sendAdEvent(context: Context, adEvent: String) {
    val intent = Intent()
    intent.setPackage(context.packageName)
    intent.action = "com.sdk.event.ad"
    intent.putExtra("adEvent", adEvent)
    context.sendBroadcast(intent)
}
