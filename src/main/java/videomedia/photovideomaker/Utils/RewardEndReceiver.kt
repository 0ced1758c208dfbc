/*
 * A broadcast receiver whose onReceive takes no action on any intent it is given.
 */
package videomedia.photovideomaker.Utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RewardEndReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
