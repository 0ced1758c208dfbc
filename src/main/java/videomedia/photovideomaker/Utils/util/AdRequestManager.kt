/*
 * Builds AdMob ad requests: a plain request when the stored consent flag is true, otherwise a
 * request whose AdMob adapter extras carry the npa parameter.
 */
package videomedia.photovideomaker.Utils.util

import android.app.Activity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import unnamed.ApiParamHelper
import videomedia.photovideomaker.Utils.TinyDB

object AdRequestManager {
    /**
     * Creates a configured AdRequest based on the user's consent status.
     */
    fun createAdRequest(activity: Activity?): AdRequest {
        // A null activity and an absent flag both count as no consent, so either leads to the
        // non-personalized branch.
        return if (activity != null && TinyDB.getInstance(activity).prefs.getBoolean("is_consent_given", false))
        {
            AdRequest.Builder().build()
        } else {
            val extras = ApiParamHelper.createExtras("npa", "1") // "1" = don't show personalized ads
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }
    }
}
