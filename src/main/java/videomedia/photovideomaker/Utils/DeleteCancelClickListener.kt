/*
 * Dismisses the dialog whichever button was pressed; the index i is ignored.
 */
package videomedia.photovideomaker.Utils

import android.content.DialogInterface

internal class DeleteCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
