/*
 * Opens the album with code 2013. The very first click, while the effectOnce preference is unset,
 * is free: it sets the preference and hides the export hint icon. Later clicks save the click
 * time; non-premium users then need a valid "effect" reward, or get a dialog offering a
 * subscription or a rewarded ad.
 */
package videomedia.photovideomaker.Utils

import android.app.Dialog
import android.content.Intent
import android.view.View
import java.util.concurrent.TimeUnit
import videomedia.photovideomaker.Utils.util.MyConstants
import videomedia.photovideomaker.Utils.util.SharePrefHelper

class CutVideoClickListener(val activity:HomeActivity_New):View.OnClickListener{
    override fun onClick(view: View?) {
        // This branch runs only once, because the preference is set immediately inside it.
        if (!SharePrefHelper.getBooleanPref(MyConstants.effectOnce)) {
            SharePrefHelper.setBooleanPref(MyConstants.effectOnce)
            activity.exportHintIcon!!.setVisibility(View.GONE)
            HomeActivity_New.initAlbumConfig(activity)

            HomeActivity_New.openAlbumForResult(activity, 2013)
            // Returning here skips the timestamp and the reward check for this first click.
            return
        }
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        activity.prefs!!.saveTime(currentTime)
        if (!Utils.isPremium) {
            // The same "effect" key is passed to loadRewardedAd below, so a watched ad unlocks
            // this check.
            if (Utils.isRewardedValid("effect")) {
                HomeActivity_New.initAlbumConfig(activity)

                HomeActivity_New.openAlbumForResult(activity, 2013)
            } else {
                Utils.showRewardedDialog(activity, object: HomeActivity_New.MyListner{
                    override fun onPremiumClick(customDialog: Dialog) {
                        // The premium button opens SubscriptionActivity.
                        val intent2 = Intent(activity, SubscriptionActivity::class.java)
                        activity.startActivity(intent2)

                    }

                    override fun onRewardedClick(customDialog: Dialog) {
                        // The rewarded button starts loading a rewarded ad for the "effect" key.
                        PhotoVideoMaker.loadRewardedAd(activity, "effect")

                    }
                })
            }
        } else {
            // Premium users open the album with no reward check.
            HomeActivity_New.initAlbumConfig(activity)

            HomeActivity_New.openAlbumForResult(activity, 2013)
        }

    }
}
