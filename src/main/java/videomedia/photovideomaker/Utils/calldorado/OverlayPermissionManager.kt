/*
 * Requests permission to draw over other apps. It opens the system settings page for this package
 * and starts a GrantedCheckThread that returns the user to the activity once the permission is
 * granted. Setting awaitingGrant to false stops that return.
 */
package videomedia.photovideomaker.Utils.calldorado

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OverlayPermissionManager(val activity: Activity) {

    var awaitingGrant = true

    private fun tryGrant() {

        val myIntent =
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))

        // NO_HISTORY keeps the settings page out of the back stack once the user leaves it.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        activity.startActivityForResult(myIntent, REQUEST_CODE)

        GrantedCheckThread(this).start()
    }

    fun requestPermission() {
        awaitingGrant = true
        tryGrant()
    }

    fun hasPermission(): Boolean {
        return Settings.canDrawOverlays(activity)
    }

    companion object {
        /**
         * Results from the settings page come back to the activity's onActivityResult under this
         * code.
         */
        protected  const val REQUEST_CODE = 2803
    }
}
