/*
 * Handles the result of an edit activity: on RESULT_OK with an intent carrying an "edit_result"
 * path, it passes that path to HomeActivity_New.onVideoReady with null as the first argument.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent

class EditResultHandler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val videoPath = data.getStringExtra("edit_result")
            val mimeType = data.getStringExtra("mime_type")
            if (videoPath != null) {
                HomeActivity_New.onVideoReady(null, videoPath)
            }
        }
    }
}
