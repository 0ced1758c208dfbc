/*
 * On click, opens MaterialStickerPackActivity. The intent is built from the application context
 * rather than from the activity itself.
 */
package videomedia.photovideomaker.Utils

import android.content.Intent
import android.view.View
import videomedia.photovideomaker.Utils.material.Sticker.MaterialStickerPackActivity

internal class DraftClickListener(private val activity: HomeActivity_New) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(
                activity.getApplicationContext(),
                MaterialStickerPackActivity::class.java
            )
        )
    }
}
