/*
 * Handles the album's result for Home. Code 11 is recorded through SdkEntry with 100. RESULT_OK
 * hands the "album_result" paths to SdkEntry.editMedia with 102, printing an
 * InvalidArgumentException rather than throwing it. Other codes do nothing.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alvaza.exception.InvalidArgumentException
import com.dordavia.SdkEntry

class AlbumResultHandler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == 11) {
            SdkEntry.record(context, 100)
        } else if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK intent must be present, since data!! throws on null.
            val pathList = data!!.getStringArrayListExtra("album_result")
            var lastPath = ""
            for (path in pathList) {
                lastPath = lastPath + path + "\n"
            }
            // The album opened from the camera (result 10) hands its picks to the editor, as the camera does.
            try {
                SdkEntry.editMedia(context, pathList, 102)
            } catch (e: InvalidArgumentException) {
                e.printStackTrace()
            }
        }
    }
}
