/*
 * Handles dialog button clicks by throwing a NullPointerException.
 */
package videomedia.photovideomaker.Utils

import android.content.DialogInterface

internal class HomeActivity_New_20 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Ignores both dialog and which, so every button throws the same.
        throw NullPointerException()
    }
}
