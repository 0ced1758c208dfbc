/*
 * A click listener whose onClick does nothing, so clicks are ignored.
 */
package videomedia.photovideomaker.Utils

import android.view.View

class HomeTimerAdClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
