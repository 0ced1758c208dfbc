/*
 * On RESULT_OK, passes the album picker's whole path list to SdkEntry.AEAnimation with request 102
 * and true. This happens only when the list is non-empty and its first entry is not empty. A
 * rejected input gives a printed trace and a toast.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.alvaza.exception.InvalidArgumentException
import com.dordavia.SdkEntry

class Request115Handler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The extra is not null-checked, so an absent album_result fails at pathList.size.
            val pathList = data!!.getStringArrayListExtra("album_result")
            if (pathList.size > 0 && !TextUtils.isEmpty(pathList[0])) {
                try {
                    SdkEntry.AEAnimation(context, pathList, 102, true)
                } catch (e: InvalidArgumentException) {
                    e.printStackTrace()
                    Toast.makeText(context, "Unable to open the selected file", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
