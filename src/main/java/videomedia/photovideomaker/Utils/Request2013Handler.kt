/*
 * On RESULT_OK, hands only the first picked path to SdkEntry.videoEffect with request 102, and
 * only when the list is non-empty and that path is not empty. A rejected path is printed and
 * reported with a toast.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.alvaza.exception.InvalidArgumentException
import com.dordavia.SdkEntry

internal class Request2013Handler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Both !! throw if the intent or its album_result extra is null, so RESULT_OK without
            // a list fails here.
            val list: ArrayList<String?> = intent!!.getStringArrayListExtra("album_result")!!
            if (list.size > 0 && !TextUtils.isEmpty(list.get(0))) {
                try {
                    SdkEntry.videoEffect(context, list.get(0), 102)
                } catch (invalidArgumentException: InvalidArgumentException) {
                    invalidArgumentException.printStackTrace()
                    Toast.makeText(context, "Unable to open the selected file", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
