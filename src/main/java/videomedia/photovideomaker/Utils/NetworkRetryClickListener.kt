/*
 * Retry button of the activity's network dialog. While there is still no network it shows a toast
 * and leaves the dialog up; once connected, it dismisses the dialog.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.view.View
import android.widget.Toast

class NetworkRetryClickListener(
    private val homeActivity: HomeActivity_New,
    private val context: Activity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The network check and the toast use context, while the dialog itself belongs to
        // homeActivity.
        if (!Utils.isNetworkAvailable(context)) {
            Toast.makeText(
                context,
                "Please Connect Internet Connection",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            homeActivity.networkDialog!!.dismiss()
        }
    }
}
