/*
 * Dismisses the activity's loading dialog, but only if one exists and is showing.
 */
package videomedia.photovideomaker.Utils

internal class HintRefreshRunnable(private val activity: HomeActivity_New) : Runnable {
    override fun run() {
        if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing()) {
            activity.loadingDialog!!.dismiss()
        }
    }
}
