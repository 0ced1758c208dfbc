/*
 * On RESULT_OK, takes the album picker's paths and opens SdkEntry.silhouette on the first path
 * alone with request 102. Any further paths are not used. An empty list or an empty first entry
 * does nothing, and a rejected path gives a toast.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.alvaza.exception.InvalidArgumentException
import com.dordavia.SdkEntry

class Request1017Handler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The extra is not null-checked, so an absent album_result fails at pathList.size.
            val pathList = data!!.getStringArrayListExtra("album_result")
            if (pathList.size > 0 && !TextUtils.isEmpty(pathList[0])) {
                try {
                    SdkEntry.silhouette(context, pathList[0], 102)
                } catch (e: InvalidArgumentException) {
                    e.printStackTrace()
                    Toast.makeText(context, "Unable to open the selected file", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
