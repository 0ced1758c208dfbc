package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

/** Tells the user, over the current activity, how the ad they tapped was chosen. */
fun Context.goToPrivacyPolicyDialog() {
    if (this !is Activity || isFinishing) {
        AppLogger.d("PrivacyPolicyDialog", "no activity to show the privacy dialog over")
        return
    }
    AlertDialog.Builder(this)
        .setTitle("Ad privacy")
        .setMessage(
            "This ad was chosen by an ad network. Networks may use your device's advertising ID; " +
                "you can reset it or opt out of personalised ads in your device settings."
        )
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
