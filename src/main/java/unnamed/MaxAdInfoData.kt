package unnamed

import com.applovin.mediation.MaxAd

/** The loaded ad of a MAX waterfall, copied into plain fields for the waterfall's JSON. */
class MaxAdInfoData(ad: MaxAd) {
    val format: String? = ad.format?.label
    val size: String? = ad.size?.let { "${it.width}x${it.height}" }
    val adUnit: String? = ad.adUnitId
    val network: String? = ad.networkName
    val networkPlacement: String? = ad.networkPlacement
    val requestLatencyMillis: Long? = ad.requestLatencyMillis
    val creativeId: String? = ad.creativeId
    val adReviewCreativeId: String? = ad.adReviewCreativeId
    val revenue: Double? = ad.revenue
    val revenuePrecision: String? = ad.revenuePrecision
    val dspName: String? = ad.dspName
}
