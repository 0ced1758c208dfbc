/*
 * Plays the first path of an album result; any other result code, or an empty first path, does
 * nothing.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.rd.ve.demo.utils.SDKUtils

class Request1012Handler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The !! throws on null data, so a RESULT_OK result must carry an intent.
            val pathList = data!!.getStringArrayListExtra("album_result")
            if (pathList.size > 0 && !TextUtils.isEmpty(pathList[0])) {
                SDKUtils.onPlayVideo(context, pathList[0])
            }
        }
    }
}
