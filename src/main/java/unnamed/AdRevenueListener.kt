package unnamed

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/** Logs the revenue each shown MAX ad paid, with the index of the placement that showed it. */
class AdRevenueListener(private val context: Context, private val placementIndex: Int) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        AppLogger.d(
            "AdRevenueListener",
            "${context.packageName} placement $placementIndex: ${ad.revenue} (${ad.revenuePrecision}) from ${ad.networkName}"
        )
    }
}
