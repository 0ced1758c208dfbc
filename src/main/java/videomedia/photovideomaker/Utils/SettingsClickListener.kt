/*
 * Handles the settings button on HomeActivity_New. Non-premium users with the remote flag
 * "GPS117_init_interstitial" set get a loading dialog and an interstitial attempt before
 * MainSettingActivity opens, while all others go straight to it. The dialog is dismissed once the
 * ad loads or fails. A failed ad opens settings at once, and a shown ad opens them when it is
 * closed.
 */
package videomedia.photovideomaker.Utils

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle

class SettingsClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(view: View) {
        // remoteConfig is forced non-null here, so it must be set before the first click on a
        // non-premium device.
        if (!Utils.isPremium && activity.remoteConfig!!.getRemoteBoolean("GPS117_init_interstitial")) {
            val load = activity.showLoadingDialog()
            Utils.showInterstitial(activity, object : Utils.InterAdListener {
                override fun loaded() {
                    load.dismiss()
                    if (activity.lifecycle.currentState
                            .isAtLeast(Lifecycle.State.STARTED)
                    ) {
                        val showAds = Utils.showAds
                    }
                }

                override fun failed() {
                    load.dismiss()
                    val intent =
                        Intent(activity.applicationContext, MainSettingActivity::class.java)
                    activity.startActivity(intent)
                }

                override fun closed() {
                    activity.startActivity(
                        Intent(
                            activity.applicationContext,
                            MainSettingActivity::class.java
                        )
                    )
                }
            })
        } else {
            val intent = Intent(activity.applicationContext, MainSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
