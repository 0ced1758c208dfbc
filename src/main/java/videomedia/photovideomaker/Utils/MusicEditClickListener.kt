/*
 * Opens the single album with code 2001. The first click, while the cropOnce preference is unset,
 * is free: it sets the preference and hides draftHintIcon. Later clicks save the time in seconds;
 * non-premium users then need a valid "crop" reward, or else get a dialog offering a rewarded ad
 * or a subscription.
 */
package videomedia.photovideomaker.Utils

import android.app.Dialog
import android.content.Intent
import android.view.View
import java.util.concurrent.TimeUnit
import videomedia.photovideomaker.Utils.util.MyConstants
import videomedia.photovideomaker.Utils.util.SharePrefHelper

internal class MusicEditClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!SharePrefHelper.getBooleanPref(MyConstants.cropOnce)) {
            // The preference is set here, so this free path runs only once.
            SharePrefHelper.setBooleanPref(MyConstants.cropOnce)
            activity.draftHintIcon!!.setVisibility(View.GONE)
            HomeActivity_New.openSingleAlbum(activity, 2001)
            // Returning here skips the timestamp and the reward check for this first click.
            return
        }
        val lastClickTimestamp: Int =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        activity.prefs!!.saveTime(lastClickTimestamp)
        if (!Utils.isPremium) {
            // This check uses the same "crop" key that onRewardedClick passes to loadRewardedAd.
            if (Utils.isRewardedValid("crop")) {
                HomeActivity_New.openSingleAlbum(activity, 2001)
            } else {
                Utils.showRewardedDialog(
                    activity,
                    object : HomeActivity_New.MyListner {
                        override fun onRewardedClick(dialog: Dialog) {
                            // The rewarded button starts loading a rewarded ad for the "crop" key.
                            PhotoVideoMaker.loadRewardedAd(activity, "crop")
                        }

                        override fun onPremiumClick(dialog: Dialog) {
                            val subscriptionintent: Intent = Intent(
                                activity,
                                SubscriptionActivity::class.java
                            )
                            // The premium button opens SubscriptionActivity.
                            activity.startActivity(subscriptionintent)
                        }
                    })
            }
        } else {
            // Premium users open the album with no reward check.
            HomeActivity_New.openSingleAlbum(activity, 2001)
        }
    }
}
