/*
 * Runnable that packages a target, an int, a boolean and a mode. On run, the mode picks either one
 * of two static banner-controller calls or a loop that passes the boolean to each billing
 * connection listener.
 */
package unnamed

import com.amazon.device.ads.DTBAdMRAIDBannerController

import videomedia.iap.BillingClientConnectionListener
import videomedia.iap.IBillingService

// Modes 0 and 1 forward to the banner controller, any other mode notifies billing connection listeners
class DelayedTask : Runnable {
  val mode: Int
  val target: Any
  val value: Int
  val flag: Boolean

  /**
   * Mode comes from the caller and must be 0 or 1, since any other value makes run cast the
   * controller to IBillingService.
   */
  constructor(controller: DTBAdMRAIDBannerController, value: Int, flag: Boolean, mode: Int) {
    this.mode = mode
    this.target = controller
    this.value = value
    this.flag = flag
  }

  override fun run() {
    when (mode) {
      0 -> DTBAdMRAIDBannerController.j(target as DTBAdMRAIDBannerController, value, flag)
      1 -> DTBAdMRAIDBannerController.r(target as DTBAdMRAIDBannerController, value, flag)
      else -> {
        val billingService = target as IBillingService
        for (listener: BillingClientConnectionListener in billingService.connectionListeners as List<BillingClientConnectionListener>) {
          listener.onConnectionChanged(flag)
        }
      }
    }
  }

  constructor(billingService: IBillingService, flag: Boolean, value: Int) {
    this.mode = 2
    this.target = billingService
    this.flag = flag
    this.value = value
  }
}
