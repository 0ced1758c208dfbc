/*
 * Supplies the custom view for Calldorado's after-call screen. getRootView inflates
 * aftercall_layout into linearViewGroup, looks up the two cards, and only then calls loadData to
 * wire their clicks. Each click opens HomeActivity_New in a new task with a "videoEdit" extra of
 * "myProject" or "createProject". It then finishes the host screen when that host is a
 * CallerIdActivity.
 */
package videomedia.photovideomaker.Utils.calldorado

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView

import videomedia.photovideomaker.R
import videomedia.photovideomaker.Utils.HomeActivity_New

class AftercallCustomView : CalldoradoCustomView {

    /**
     * These stay null until getRootView runs, so loadData must not be called before it.
     */
    var cardCreateProject: CardView? = null
    var cardMyProject: CardView? = null

    constructor(context: Context?) : super(context) {
        Log.e("calldorado>>", "view after call")
    }

    private fun loadData()
    {
        cardMyProject!!.setOnClickListener { onMyProjectClick(this, it) }


        cardCreateProject!!.setOnClickListener { onCreateProjectClick(this, it) }
    }

    companion object {


        private fun onMyProjectClick(customView: AftercallCustomView, view: View) {
            val intent = Intent(customView.context,  HomeActivity_New::class.java)
            // NEW_TASK lets the launch work when the view's context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("videoEdit", "myProject")
            customView.startActivity(intent)
            // The host is finished only when it is a CallerIdActivity; any other host stays open
            // behind the new screen.
            if (customView.getCalldoradoContext() is CallerIdActivity) {
                (customView.getCalldoradoContext() as CallerIdActivity).finish()
            }
        }

        private fun onCreateProjectClick(customView: AftercallCustomView, view: View) {
            val intent = Intent(customView.context,  HomeActivity_New::class .java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("videoEdit", "createProject")
            customView.startActivity(intent)
            if (customView.getCalldoradoContext() is CallerIdActivity) {
            (customView.getCalldoradoContext() as CallerIdActivity).finish()
            }
        }

    }

    override fun getRootView(): View {
        // With a non-null root, inflate attaches the layout to linearViewGroup and returns that
        // group itself, so the cast needs linearViewGroup to be a LinearLayout.
        val rootView = View.inflate(context, R.layout.aftercall_layout, linearViewGroup) as LinearLayout
        cardMyProject = rootView.findViewById(R.id.card_myProject)
        cardCreateProject = rootView.findViewById(R.id.card_createProject)
        loadData()

        return rootView
    }
}
