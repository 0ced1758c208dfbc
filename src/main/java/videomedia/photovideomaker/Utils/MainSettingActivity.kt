/*
 * onCreate binds each settings row to a click handler. Most handlers start another activity.
 * Sharing goes through a system chooser. The privacy policy and terms open through openLink. The
 * version text comes from the package manager.
 */
package videomedia.photovideomaker.Utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import videomedia.photovideomaker.R

/**
 * Settings: go premium (hidden for premium users), share the app, rate it, the tutorials, more
 * apps, send feedback, read the privacy policy and the terms; the app's version is shown at the bottom.
 */
class MainSettingActivity : MyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_setting)

        // The back row only finishes this screen.
        findViewById<View>(R.id.setting_back).setOnClickListener { finish() }

        val premium = findViewById<View>(R.id.setting_premium)
        // Premium state is read once here, so this row does not hide if the user subscribes while
        // the screen stays open.
        premium.visibility = if (Utils.isPremium) View.GONE else View.VISIBLE
        premium.setOnClickListener { startActivity(Intent(this, SubscriptionActivity::class.java)) }

        findViewById<View>(R.id.setting_share).setOnClickListener {
            // The shared text is the store listing address built from this app's own package name.
            val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent.createChooser(share, getString(R.string.setting_share)))
        }
        findViewById<View>(R.id.setting_rate).setOnClickListener { AppRaterNew.showRateDialog(this) }
        findViewById<View>(R.id.setting_tutorials).setOnClickListener { startActivity(Intent(this, ExperienceActivity::class.java)) }
        findViewById<View>(R.id.setting_more_apps).setOnClickListener { startActivity(Intent(this, PlayStoreActivity::class.java)) }
        findViewById<View>(R.id.setting_market).setOnClickListener { startActivity(Intent(this, MarketActivity::class.java)) }
        findViewById<View>(R.id.setting_feedback).setOnClickListener {
            startActivity(Intent(this, GetFeedBackActivity::class.java))
        }
        // Utils.privacyPolicyUrl is read when the row is tapped, not when the screen is created.
        findViewById<View>(R.id.setting_privacy).setOnClickListener { openLink(Utils.privacyPolicyUrl) }
        findViewById<View>(R.id.setting_terms).setOnClickListener { openLink("https://terms.example/TermsOfUse.html") }

        // The versionName of this app's own package fills the placeholder in the setting_version
        // string.
        findViewById<TextView>(R.id.setting_version).text =
            getString(R.string.setting_version, packageManager.getPackageInfo(packageName, 0).versionName)
    }

    /**
     * If no installed app can open the address, the exception is only logged and the tap does
     * nothing visible.
     */
    private fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
