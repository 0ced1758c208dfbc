/*
 * Starts a new project. It clears the pending media, media type and music left from earlier
 * editing, rebuilds the activity's editor and camera configs, and opens the SDK's media picker
 * with code 102. That reset-and-pick sequence runs directly for premium users or when
 * GPS117_init_interstitial is off. Otherwise it runs only after an interstitial closes or fails,
 * behind a spinning progress dialog.
 */
package videomedia.photovideomaker.Utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.dordavia.SdkEntry
import com.dordavia.TempVideoParams
import java.util.concurrent.TimeUnit
import videomedia.photovideomaker.R

class CreateClickListener(val activity:HomeActivity_New):View.OnClickListener{
    override fun onClick(view: View?) {
        if (!Utils.isPremium && activity.remoteConfig!!.getRemoteBoolean("GPS117_init_interstitial")) {
            // The progress dialog is built from ad_progress_dialog, and its rotate image spins
            // while the ad loads.
            val customDialog = Dialog(activity)
            customDialog.setContentView(LayoutInflater.from(activity)
                .inflate(R.layout.ad_progress_dialog, null))
            // The dialog cannot be cancelled, so the user cannot back out of the wait; it is
            // dismissed only in failed() or loaded().
            customDialog.setCancelable(false)
            val rotate = customDialog.findViewById<ImageView>(R.id.rotate)
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    // The rotation animation is given a LinearInterpolator, so the spinner turns
                    // at a constant speed.
                    val rotateAnimation = AnimationUtils.loadAnimation(
                        activity.applicationContext,
                        R.anim.rotate_animation
                    )
                    rotateAnimation.interpolator = LinearInterpolator()
                    rotate.startAnimation(rotateAnimation)
                }
            })
            customDialog.show()
            // The window background is made transparent after show(), leaving only the layout's
            // own drawing visible around the spinner.
            customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            Utils.showInterstitial(activity, object : Utils.InterAdListener {
                override fun closed() {
                    val showAds = Utils.showAds
                    // The time is saved in whole seconds since the epoch, as an Int, and only when
                    // the ad is closed; the failed path does not save it.
                    val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                        .toInt()
                    activity.prefs!!.saveTime(currentTime)
                    // The previous edit's state is cleared both in Utils and in the SDK's
                    // TempVideoParams before the configs are rebuilt and the picker opens.
                    Utils.isEditing = false
                    Utils.pendingMediaPath = ""
                    Utils.pendingMediaType = ""
                    Utils.musicObject = null
                    TempVideoParams.getInstance().setMusicObject(null)
                    activity.initEditorConfig()
                    activity.initCameraConfig()
                    SdkEntry.selectMedia(activity, 102)
                }

                override fun failed() {
                    val showAds = Utils.showAds
                    // On failure the spinner is closed here, then the same reset-and-pick sequence
                    // runs as after a closed ad.
                    customDialog.dismiss()
                    Utils.isEditing = false
                    Utils.pendingMediaPath = ""
                    Utils.pendingMediaType = ""
                    Utils.musicObject = null
                    TempVideoParams.getInstance().setMusicObject(null)
                    activity.initEditorConfig()
                    activity.initCameraConfig()
                    SdkEntry.selectMedia(activity, 102)
                }

                override fun loaded() {
                    // Opening the picker waits for closed().
                    customDialog.dismiss()
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val showAds = Utils.showAds
                    }
                }
            })
        } else {
            // Premium users, or a false GPS117_init_interstitial flag: the reset-and-pick sequence
            // runs without an ad.
            Utils.isEditing = false
            Utils.pendingMediaPath = ""
            Utils.pendingMediaType = ""
            Utils.musicObject = null
            TempVideoParams.getInstance().setMusicObject(null)
            activity.initEditorConfig()
            activity.initCameraConfig()
            SdkEntry.selectMedia(activity, 102)
        }

    }
}
