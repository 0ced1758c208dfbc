/*
 * On click, opens MaterialTransitionPackActivity with an intent built from the application
 * context. The view parameter is non-null here.
 */
package videomedia.photovideomaker.Utils

import android.content.Intent
import android.view.View
import videomedia.photovideomaker.Utils.material.Trans.MaterialTransitionPackActivity

internal class EditClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(
            Intent(
                activity.getApplicationContext(),
                MaterialTransitionPackActivity::class.java
            )
        )
    }
}
