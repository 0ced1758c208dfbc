package videomedia.photovideomaker.Utils

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

internal class PrivacyPolicySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // Builds a VIEW intent for the policy page, and any exception is only logged.
        try {
            val policy =
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://www.appstudio.example/page/privacy.html")
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
