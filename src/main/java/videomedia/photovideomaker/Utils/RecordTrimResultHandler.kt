/*
 * Turns a trim screen's RESULT_OK result into one EditObject, holding the path, an optional crop
 * rectangle and the start and end times. It then opens the editor on that object with request 102.
 * Every other result code is ignored.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import com.alvaza.exception.InvalidArgumentException
import com.dordavia.SdkEntry
import com.dordavia.manager.EditObject

class RecordTrimResultHandler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            var trimMedia: EditObject
            val trimMediaPath = data!!.getStringExtra("trim_media_path")
            trimMedia = EditObject(trimMediaPath)
            // The crop is set only when the Rect extra is present, converted to a RectF for the
            // EditObject.
            val trimCropRect = data.getParcelableExtra<Rect>("trim_crop_rect")
            if (trimCropRect != null) {
                trimMedia.setCropRect(RectF(trimCropRect))
            }
            // A missing time extra becomes 0f, so a result with neither gives a start and end of
            // 0f.
            val startTime = data.getFloatExtra("trim_start_time", 0f)
            val endTime = data.getFloatExtra("trim_end_time", 0f)
            trimMedia.setStartTime(startTime)
            trimMedia.setEndTime(endTime)
            // A rejected EditObject is only printed, with no message to the user.
            try {
                SdkEntry.editMedia(context, trimMedia, 102)
            } catch (e: InvalidArgumentException) {
                e.printStackTrace()
            }
        }
    }
}
