/*
 * Follows one export through its three listener callbacks. onExportStart opens a progress dialog
 * and keeps the screen on, onExporting moves the bar and returns whether to carry on, and
 * onExportEnd removes both. The dialog reference and the cancel flag are the only state these
 * callbacks share. Confirming cancellation sets the flag, and the next onExporting call returns
 * false.
 */
package videomedia.photovideomaker.Utils

import android.content.Intent
import android.view.WindowManager
import com.alvaza.BaseVirtual
import com.alvaza.listener.ExportListener
import com.dordavia.ui.HorizontalProgressDialog
import com.dordavia.utils.SysAlertDialog

/**
 * Shows a cancellable progress dialog during export and opens ShareActivity when it succeeds.
 */
class ReverseExportListener(
    private val activity: HomeActivity_New,
    private val videoPath: String
) :
    ExportListener {
    /**
     * Null whenever no dialog is showing; onExportStart builds one only while it is null, so a
     * repeated start does not stack dialogs.
     */
    private var progressDialog: HorizontalProgressDialog? = null
    /**
     * Set only by the confirmed cancel and never reset, so one listener instance serves a single
     * export.
     */
    private var exportCancelled = false

    /**
     * The constructor's videoPath is shared, not the callback's path. A failed or cancelled export
     * (a resultCode below RESULT_SUCCESS) shares nothing.
     */
    override fun onExportEnd(resultCode: Int, errorCode: Int, videoPath: String?) {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        // The keep-screen-on flag added in onExportStart is cleared whatever the result code.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (resultCode >= BaseVirtual.RESULT_SUCCESS) {
            Utils.exportedVideoPath = this.videoPath
            val intentShare = Intent(activity.applicationContext, ShareActivity::class.java)
            intentShare.putExtra("VideoPath", this.videoPath)
            activity.startActivity(intentShare)
        }
    }

    override fun onExportStart() {
        if (progressDialog == null) {
            // The lambda clears the reference when the dialog goes away, after which onExporting
            // skips the bar and onExportEnd has nothing to dismiss.
            progressDialog = SysAlertDialog.showHoriProgressDialog(
                activity, activity.getString(2131952756),
                false, true
            ) { d -> progressDialog = null }
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setOnCancelClickListener(object :
                HorizontalProgressDialog.onCancelClickListener {
                override fun onCancel() {
                    // Cancel asks for confirmation first; only the listener given here dismisses
                    // the dialog and flags the export.
                    SysAlertDialog.showAlertDialog(
                        activity, "",
                        activity.getString(2131952754),
                        activity.getString(2131952613),
                        null, activity.getString(2131953144),
                        { d, which ->
                            if (progressDialog != null) {
                                progressDialog!!.dismiss()
                            }
                            // The export is not stopped on this line; it stops when the next
                            // onExporting call returns false.
                            exportCancelled = true
                        }
                    )
                }
            })
        }
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onExporting(amount: Int, total: Int): Boolean {
        if (progressDialog != null) {
            // Progress and max are both set on each call; with amount 50 and total 200 the bar
            // stands at a quarter.
            progressDialog!!.setProgress(amount)
            progressDialog!!.setMax(total)
        }
        // Stays true until the user confirms cancellation, then is false on every later call.
        return !exportCancelled
    }
}
