package videomedia.photovideomaker.Utils

import android.view.View

import videomedia.photovideomaker.Utils.util.MyConstants
import videomedia.photovideomaker.Utils.util.SharePrefHelper

/**
 * Runs once the reloaded creations are on screen: closes the home screen's loading dialog, if it
 * is still up, and brings the hint badges up to date. The crop hint shows until the crop tool has
 * been used once (cropOnce), the effect hint until the effect tool has (effectOnce), and neither
 * shows for premium users.
 */
class HintRefreshRunnable(private val activity: HomeActivity_New) : Runnable {
    override fun run() {
        val dialog = activity.loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        val premium = Utils.isPremium
        activity.draftHintIcon?.visibility =
            if (premium || SharePrefHelper.getBooleanPref(MyConstants.cropOnce)) View.GONE else View.VISIBLE
        activity.exportHintIcon?.visibility =
            if (premium || SharePrefHelper.getBooleanPref(MyConstants.effectOnce)) View.GONE else View.VISIBLE
    }
}
