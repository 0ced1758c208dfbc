package unnamed

import com.android.billingclient.api.Purchase

import videomedia.iap.IBillingService
import videomedia.iap.PurchaseServiceListener
import videomedia.iap.SubscriptionServiceListener

/**
 * When n is 0, subscription listeners hear of a subscription bought (flag true) or restored (flag
 * false). Any other n tells purchase listeners that a purchase completed or failed.
 */
class PurchaseNotifier(val iBillingService: IBillingService, val purchase: Purchase, val flag: Boolean,
                       val n: Int) : Runnable {
    override fun run() {
        when (n) {
            0 -> for (subscriptionServiceListener in iBillingService.subscriptionListeners as List<SubscriptionServiceListener>) {
                if (flag) {
                    subscriptionServiceListener.onSubscriptionPurchased(purchase)
                } else {
                    subscriptionServiceListener.onSubscriptionRestored(purchase)
                }
            }
            else -> for (purchaseServiceListener in iBillingService.purchaseListeners as List<PurchaseServiceListener>) {
                if (flag) {
                    purchaseServiceListener.onPurchaseCompleted()
                } else {
                    purchaseServiceListener.onPurchaseFailed()
                }
            }
        }
    }
}
