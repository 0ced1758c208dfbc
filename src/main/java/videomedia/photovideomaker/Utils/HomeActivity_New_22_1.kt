package videomedia.photovideomaker.Utils

import android.content.DialogInterface

internal class HomeActivity_New_22_1 : DialogInterface.OnClickListener {
    /**
     * Dismisses the dialog whichever button was pressed.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
