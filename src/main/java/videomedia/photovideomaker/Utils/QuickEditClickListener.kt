/*
 * Handles a tap on the home screen's quick-edit entry. A non-premium user may first be offered an
 * interstitial, and only if the remote flag allows it. The single-album picker with request 2007
 * opens when the ad fails or is closed, and at once when no ad is tried.
 */
package videomedia.photovideomaker.Utils

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Lifecycle

internal class QuickEditClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!Utils.isPremium) {
            // The interstitial is tried only when this remote-config boolean is true; remoteConfig
            // must already be set on the activity, or the !! throws.
            val isInterstitialAdEnabled: Boolean = activity.remoteConfig!!.getRemoteBoolean("GPS117_init_interstitial")
            if (isInterstitialAdEnabled) {
                // The loading dialog stays up until the ad reports either failed or loaded.
                val loadingDialog: Dialog = activity.showLoadingDialog()
                Utils.showInterstitial(
                    activity,
                    object : Utils.InterAdListener {
                        // With no ad to show, the picker opens straight away, so the tap still
                        // leads somewhere.
                        override fun failed() {
                            loadingDialog.dismiss()
                            HomeActivity_New.openSingleAlbum(activity, 2007)
                        }

                        override fun loaded() {
                            loadingDialog.dismiss()
                            if (activity.lifecycle.currentState.isAtLeast(
                                    Lifecycle.State.STARTED
                                )
                            ) {
                                val showAds: Boolean = Utils.showAds
                            }
                        }

                        // The picker opens only after a shown ad is closed, not when it merely
                        // loads.
                        override fun closed() {
                            HomeActivity_New.openSingleAlbum(activity, 2007)
                        }
                    })
            } else {
                HomeActivity_New.openSingleAlbum(activity, 2007)
            }
        } else {
            HomeActivity_New.openSingleAlbum(activity, 2007)
        }
    }
}
