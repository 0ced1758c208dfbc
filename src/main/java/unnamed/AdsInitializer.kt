/*
 * Starts the Google Mobile Ads and Audience Network SDKs on a background coroutine, so the caller
 * returns at once.
 */
package unnamed

import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun initializeAds(context: Context) {
    CoroutineScope(Dispatchers.Default).launch {
        MobileAds.initialize(context, GoogleAdsInitCallback())

        // Audience Network is initialized only when it reports that it is not initialized yet.
        if (AudienceNetworkAds.isInitialized(context).not()) {
            AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(CommonUtils())
                .initialize()
        }
    }
}
