package unnamed

import com.android.billingclient.api.Purchase

import videomedia.iap.IBillingService

/**
 * When n is 0, purchase listeners hear of a subscription bought (flag true) or restored (flag
 * false). Any other n tells connection listeners that a purchase completed or failed.
 */
class PurchaseNotifier(val iBillingService: IBillingService, val purchase: Purchase, val flag: Boolean,
                       val n: Int) : Runnable {
    override fun run() {
        when (n) {
            0 -> for (subscriptionServiceListener in iBillingService.getPurchaseListeners()) {
                if (flag) {
                    subscriptionServiceListener.onSubscriptionPurchased(purchase)
                } else {
                    subscriptionServiceListener.onSubscriptionRestored(purchase)
                }
            }
            else -> for (purchaseServiceListener in iBillingService.getConnectionListeners()) {
                if (flag) {
                    purchaseServiceListener.onPurchaseCompleted()
                } else {
                    purchaseServiceListener.onPurchaseFailed()
                }
            }
        }
    }
}
