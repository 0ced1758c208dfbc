package videomedia.photovideomaker.Utils.quimera

import com.android.billingclient.api.ProductDetails

/**
 * The plan picked on the paywall, as Quimera keeps it (in JSON) until the purchase ends: its
 * product id and the recurring price of its first offer, empty when unknown.
 */
class SubscriptionItem(productDetails: ProductDetails?) {
    val productId: String = productDetails?.productId ?: ""
    val price: String
    val currency: String

    init {
        val phase = productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
        price = phase?.formattedPrice ?: ""
        currency = phase?.priceCurrencyCode ?: ""
    }
}
