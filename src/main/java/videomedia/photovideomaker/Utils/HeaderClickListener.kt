/*
 * Passes a header click on to layoutCreate, running whatever click handler that view has.
 */
package videomedia.photovideomaker.Utils

import android.view.View

internal class HeaderClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.layoutCreate!!.performClick()
    }
}
