/*
 * Receives the trim screen's result for the home screen. When the result is RESULT_OK, it reads
 * the trim start and end times, the media path and the crop rectangle from the returned intent's
 * extras.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import java.util.Objects

class TrimResultHandler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(
        context: Context,
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK) {
            val startTime: Float = data!!.getFloatExtra("trim_start_time", 0f)
            val endTime: Float = data.getFloatExtra("trim_end_time", 0f)
            val trimMediaPath: String? = data.getStringExtra("trim_media_path")
            val trimCropRect: Rect? = data.getParcelableExtra("trim_crop_rect")
            // getFloatExtra yields 0 for a missing time, so this separates a result carrying both
            // times from one lacking either.
            if ((startTime != 0f) && (endTime != 0f)) {
                Objects.toString(trimCropRect)
            } else {
                Objects.toString(trimCropRect)
            }
        }
    }
}
