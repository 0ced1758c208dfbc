package videomedia.photovideomaker.Utils

import android.view.View

/**
 * Opens the album for the tool whose result handler Home registers under requestCode: one video
 * when the handler reads the first path, else as many as the editor's configuration allows.
 */
internal class AlbumToolClickListener(private val activity: HomeActivity_New, private val requestCode: Int, private val many: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (many) {
            activity.initEditorConfig()
            HomeActivity_New.openAlbumForResult(activity, requestCode)
        } else {
            HomeActivity_New.openSingleAlbum(activity, requestCode)
        }
    }
}
