/*
 * Refreshes Home's creations list. The list is sorted in descending string order; for example,
 * "v/2.mp4" comes before "v/10.mp4", since '2' > '1'. Eight or more paths show textViewAll, and an
 * empty list swaps the creations recycler for cardTemplates.
 */
package videomedia.photovideomaker.Utils

import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.ArrayList
import java.util.Collections
import videomedia.photovideomaker.Utils.NewCreation.CreationAdapter_Start
import videomedia.photovideomaker.Utils.util.GetCreatedVideos

/**
 * The created videos are listed on whichever thread runs this task; the path lists that the
 * adapters read are refilled, sorted and shown on the main thread.
 */
class DraftLoader(val activity: HomeActivity_New): Runnable {
    override fun run() {
        val videoPaths: Array<String> = GetCreatedVideos.getCreatedVideoPaths()
        // The cast to ArrayList below holds because an ArrayList is built here.
        val list: List<String> = ArrayList(videoPaths.toList())

        activity.runOnUiThread(object : Runnable {
            override fun run() {
                activity.paths.clear()
                activity.createdVideoPaths.clear()
                // createdVideoPaths is replaced by the new list, while paths is emptied and
                // refilled in place.
                activity.createdVideoPaths = list as ArrayList<String>
                activity.paths.addAll(activity.createdVideoPaths)

                // paths is sorted by path string, not by date.
                Collections.sort(activity.paths, Collections.reverseOrder())

                val creationAdapter: CreationAdapter_Start = activity.creationAdapter!!
                // The adapter now holds the same list object as activity.paths.
                creationAdapter.videoPaths = activity.paths
                creationAdapter.notifyDataSetChanged()

                // With 7 paths the link is hidden; with 8 it shows.
                if (activity.paths.size >= 8) {

                    activity.textViewAll!!.visibility = View.VISIBLE
                } else {
                    activity.textViewAll!!.visibility = View.GONE
                }

                if (activity.paths.size == 0) {

                    activity.cardTemplates!!.visibility = View.VISIBLE
                    activity.recyclerCreations!!.visibility = View.GONE
                } else {
                    activity.cardTemplates!!.visibility = View.GONE
                    activity.recyclerCreations!!.visibility = View.VISIBLE
                }
                // Two seconds after the refresh, HintRefreshRunnable closes the loading dialog if
                // it is still up.
                Handler(Looper.getMainLooper()).postDelayed(HintRefreshRunnable(activity),2000)
            }
        })
    }
}
