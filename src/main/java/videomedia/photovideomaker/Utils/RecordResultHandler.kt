/*
 * Handles a recording screen's result. Result code 10 opens the album picker with 1 and 111, and
 * RESULT_OK sends the recorded video path to the media editor with request 102. Any other code
 * does nothing.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alvaza.exception.InvalidArgumentException
import com.dordavia.SdkEntry
import com.dordavia.manager.FaceuInfo

class RecordResultHandler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == 10) {
            SdkEntry.openAlbum(context, 1, 111)
        } else if (resultCode == Activity.RESULT_OK) {
            val info = data!!.getParcelableExtra<FaceuInfo>("intent_key_faceu")
            val inputPathList = ArrayList<String>()
            inputPathList.add(data.getStringExtra("intent_key_video_path"))
            try {
                // If the editor rejects the path, the exception is only printed and the user gets
                // no toast.
                SdkEntry.editMedia(context, inputPathList, 102)
            } catch (e: InvalidArgumentException) {
                e.printStackTrace()
            }
        }
    }
}
