/*
 * Handles the video-effect tap on the home screen. It records the tap time in seconds in the
 * activity's prefs, then sets up the album config and opens the album for result with request code
 * 2012. Non-premium users with the GPS117_init_interstitial flag on first get an interstitial
 * behind a loading dialog, and the album opens from its failed or closed callback.
 */
package videomedia.photovideomaker.Utils

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Lifecycle
import java.util.concurrent.TimeUnit

internal class VideoEffectClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Epoch milliseconds become whole seconds, then an Int: for example, 1700000000123 ms
        // gives 1700000000, within Int's limit of 2147483647.
        val lastClickTimestamp: Int = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        activity.prefs!!.saveTime(lastClickTimestamp)
        if (!Utils.isPremium) {
            val isInterstitialAdEnabled: Boolean = activity.remoteConfig!!.getRemoteBoolean("GPS117_init_interstitial")
            if (isInterstitialAdEnabled) {
                val loadingDialog: Dialog = activity.showLoadingDialog()
                Utils.showInterstitial(
                    activity,
                    object : Utils.InterAdListener {
                        override fun failed() {
                            val showAds: Boolean = Utils.showAds
                            loadingDialog.dismiss()
                            HomeActivity_New.initAlbumConfig(activity)
                            HomeActivity_New.openAlbumForResult(activity, 2012)
                        }

                        override fun loaded() {
                            loadingDialog.dismiss()
                            if (activity.lifecycle.currentState
                                    .isAtLeast(Lifecycle.State.STARTED)
                            ) {
                                val showAds: Boolean = Utils.showAds
                            }
                        }

                        // The time is saved again when the ad closes, so prefs hold the moment the
                        // user got past the ad rather than the tap.
                        override fun closed() {
                            val showAds: Boolean = Utils.showAds
                            val timestamp: Int = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
                            activity.prefs!!.saveTime(timestamp)
                            // The album config is set up before the album opens, as on every path
                            // here.
                            HomeActivity_New.initAlbumConfig(activity)
                            HomeActivity_New.openAlbumForResult(activity, 2012)
                        }
                    })
            } else {
                HomeActivity_New.initAlbumConfig(activity)
                HomeActivity_New.openAlbumForResult(activity, 2012)
            }
        } else {
            HomeActivity_New.initAlbumConfig(activity)
            HomeActivity_New.openAlbumForResult(activity, 2012)
        }
    }
}
