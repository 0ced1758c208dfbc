package videomedia.photovideomaker.Utils

import android.content.Intent
import android.view.View

/**
 * Opens the given screen from Home, using the application context to build the intent, as the
 * store tiles do.
 */
internal class OpenScreenClickListener(private val activity: HomeActivity_New, private val screen: Class<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity.applicationContext, screen))
    }
}
