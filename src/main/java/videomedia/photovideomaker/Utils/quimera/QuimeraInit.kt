package videomedia.photovideomaker.Utils.quimera

import android.app.Activity

import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.milavia.quimera.Quimera

import videomedia.iap.IapConnector
import videomedia.iap.PurchaseServiceListener

/**
 * Links the subscription plans to the Quimera backend: the plan picked on the paywall is stored
 * with Quimera, which reports it as purchased once the purchase flow completes.
 */
object QuimeraInit : PurchaseServiceListener {
    var weeklyProductDetails: ProductDetails? = null
    var yearlyProductDetails: ProductDetails? = null

    /** The plans the paywall offers first: the details billing last delivered. */
    val weeklySubscription: ProductDetails?
        get() = weeklyProductDetails
    val yearlySubscription: ProductDetails?
        get() = yearlyProductDetails

    /** Set when a plan is picked; the purchase flow's outcome clears it. */
    var purchaseStarted = false

    private var quimera: Quimera? = null

    /** Quimera code "-400" stores the JSON for the report sent when the purchase completes. */
    fun onSubscriptionSelected(activity: Activity, item: SubscriptionItem) {
        val sdk = quimera ?: Quimera(activity.applicationContext, null).also { quimera = it }
        sdk.sendPurchaseInfo("-400", Gson().toJson(item))
        val listeners = IapConnector.getInstance(activity).getBillingService().purchaseListeners
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
    }

    /** Code "0" with no JSON sends the stored plan as purchased. */
    override fun onPurchaseCompleted() {
        if (purchaseStarted) {
            purchaseStarted = false
            quimera?.sendPurchaseInfo("0", "")
        }
    }

    override fun onPurchaseFailed() {
        purchaseStarted = false
    }

    override fun onProductDetailsReceived(iapKeyPrices: Map<String, ProductDetails>) {
        weeklyProductDetails = iapKeyPrices["weekly_subs"] ?: weeklyProductDetails
        yearlyProductDetails = iapKeyPrices["year_subs"] ?: yearlyProductDetails
    }
}
