/*
 * Opens the subscription screen from the home screen. It first clears Utils' editing flag, pending
 * media path and type, and selected music, so no earlier edit carries over.
 */
package videomedia.photovideomaker.Utils

import android.content.Intent
import android.os.Bundle
import android.view.View

class SubscribeClickListener(val activity:HomeActivity_New):View.OnClickListener{
    override fun onClick(view: View?) {
        Utils.isEditing = false
        Utils.pendingMediaPath = ""
        Utils.pendingMediaType = ""
        Utils.musicObject = null
        val b = Bundle()
        val intent2 = Intent(activity, SubscriptionActivity::class.java)
        activity.startActivity(intent2)
    }
}
