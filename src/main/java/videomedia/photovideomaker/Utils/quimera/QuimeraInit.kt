package videomedia.photovideomaker.Utils.quimera

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.milavia.quimera.Quimera
import com.milavia.quimera.SDKConfig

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

    /**
     * Starts the backend client when the app starts: its config, then the app's values (login, first
     * open and open app follow). The code names no backend host: the root comes from the
     * quimera.baseUrl property, and without it the client stays off.
     */
    fun start(context: Context) {
        SDKConfig.baseUrl = System.getProperty("quimera.baseUrl", SDKConfig.baseUrl)
        if (SDKConfig.baseUrl.isEmpty()) return
        val sdk = Quimera(context, null).also { quimera = it }
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // getConfig waits for the config's answer, so it runs off the main thread.
        Thread {
            sdk.getConfig()
            sdk.setConfig(mapOf("app_version" to version.orEmpty()))
        }.start()
    }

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
