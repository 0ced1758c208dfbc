package videomedia.photovideomaker.Utils

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

internal class PrivacyPolicySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens the policy page in a browser, and any exception is only logged.
        try {
            val policy =
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://www.appstudio.example/page/privacy.html")
                )
            widget.context.startActivity(policy)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
