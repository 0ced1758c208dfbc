package videomedia.iap

import android.content.Context

import com.android.billingclient.api.ProductDetails

/**
 * The app's one way into billing: a single BillingService for the weekly and yearly subscriptions,
 * shared by every screen. Screens register as SubscriptionServiceListener and hear the product
 * details and the subscription state on the main thread.
 */
class IapConnector private constructor(context: Context) {

    private val billingService = BillingService(context.applicationContext, listOf("weekly_subs", "year_subs"))

    fun getBillingService(): IBillingService = billingService

    /** Connects to Play; once connected the subscriptions' details reach every listener. */
    fun connect() {
        billingService.startConnection()
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        if (!billingService.subscriptionListeners.contains(listener)) {
            billingService.subscriptionListeners.add(listener)
        }
    }

    fun removeSubscriptionListener(listener: SubscriptionServiceListener) {
        billingService.subscriptionListeners.remove(listener)
    }

    /** Registers the listener and connects, so it hears the details and later subscription checks. */
    fun getCallBacksInfo(listener: SubscriptionServiceListener) {
        addSubscriptionListener(listener)
        connect()
    }

    /** Stops telling the listener, e.g. when its screen is destroyed. */
    fun clear(listener: SubscriptionServiceListener) {
        removeSubscriptionListener(listener)
    }

    /** Listeners hear onSubscriptionRestored for each owned subscription, or onSubscriptionCancelled. */
    fun checkSubscription() {
        billingService.queryPurchases()
    }

    /**
     * The recurring price of the product's first offer: the last phase, after any free trial or
     * introductory phases. Null when the product has no subscription offer.
     */
    fun getPricingPhase(productDetails: ProductDetails): ProductDetails.PricingPhase? =
        productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()

    companion object {
        private var instance: IapConnector? = null

        fun getInstance(context: Context): IapConnector =
            instance ?: IapConnector(context).also { instance = it }

        fun getIapInstance(context: Context): IapConnector = getInstance(context)
    }
}
