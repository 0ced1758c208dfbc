/*
 * Opens CreationMyActivity on a tap from the home screen. The intent is built with the application
 * context but started through the activity.
 */
package videomedia.photovideomaker.Utils

import android.content.Intent
import android.view.View
import videomedia.photovideomaker.Utils.NewCreation.CreationMyActivity

class ViewAllClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(
            Intent(
                activity.applicationContext,
                CreationMyActivity::class.java
            )
        )
    }
}
