/*
 * Handles the album picker's RESULT_OK result for a multi-clip project. Each path the engine
 * accepts becomes its own Scene, and rejected paths are printed and dropped. The editor starts
 * only if at least one Scene is left.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alvaza.VirtualVideo
import com.alvaza.exception.InvalidArgumentException
import com.alvaza.models.Scene
import com.dordavia.SdkEntry

/**
 * Builds one Scene per picked path and opens the editor with them (request 102).
 */
class Request1018Handler : HomeActivity_New.ActivityResultHandler {
    override fun handleResult(context: Context, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val sceneList = ArrayList<Scene>()
            // The list is not null-checked, so an absent album_result extra fails at
            // pathList.size.
            val pathList = data!!.getStringArrayListExtra("album_result")
            if (pathList.size > 0) {
                for (i in pathList.indices) {
                    // A fresh Scene is made for every path, so three picked files give three
                    // scenes, each with one media item.
                    val scene = VirtualVideo.createScene()
                    try {
                        scene.addMedia(pathList[i])
                        sceneList.add(scene)
                    } catch (e: InvalidArgumentException) {
                        e.printStackTrace()
                    }
                }
            }
            // When no scene is left, nothing starts and no message is shown.
            if (sceneList.size > 0) SdkEntry.start(context, SdkEntry.editorIntent(context, sceneList), 102)
        }
    }
}
