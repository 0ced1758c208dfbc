/*
 * Checks for overlay permission every 200 ms, up to 100 times (about 20 s), while the manager is
 * still awaiting a grant. If the grant arrives in time, it brings manager.activity back to the
 * front.
 */
package videomedia.photovideomaker.Utils.calldorado

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.annotation.RequiresApi

class GrantedCheckThread(private val manager: OverlayPermissionManager) : Thread() {

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun run() {
        var count = 0
        while (!Settings.canDrawOverlays(manager.activity) && manager.awaitingGrant && count < 100) {
            try {
                Log.d("OverlayPermissionManage", "run: still no permission")
                // An interrupt is only logged, and it still counts as one attempt.
                sleep(200)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            count++
        }
        // count < 100 separates a grant from a timeout. A cleared awaitingGrant skips the
        // relaunch.
        if (manager.awaitingGrant && count < 100) {
            val intent = Intent(manager.activity, manager.activity.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // Above API 29 the activity is started directly; on older versions
            // startActivityIfNeeded is used with request code 0.
            if (Build.VERSION.SDK_INT > 29) {
                manager.activity.startActivity(intent)
            } else {
                manager.activity.startActivityIfNeeded(intent, 0)
            }
        }
    }
}
