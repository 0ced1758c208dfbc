/*
 * Routes a dialog button click to a handler chosen by type: types 0 to 5 each cast target to the
 * class their static method expects and pass on the dialog and button index, while any other type
 * treats target as an Activity and opens its app details settings screen. The creator must pair
 * each type with a target of the matching class, or the cast throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.applovin.impl.mediation.debugger.b_2
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.vungle.ads.internal.presenter.NativeAdPresenter

import videomedia.photovideomaker.Utils.calldorado.CalldoradoPermissions

class DialogClickListener : DialogInterface.OnClickListener {
    @JvmField
    val type: Int
    @JvmField
    val target: Any

    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (this.type) {
            0 -> b_2.a(this.target as b_2, dialogInterface, i)
            1 -> com.applovin.impl.privacy.a.c.c(this.target as Uri, dialogInterface, i)
            2 -> com.applovin.impl.sdk.b.b.f(this.target as Runnable, dialogInterface, i)
            3 -> DeviceAuthDialog.h(this.target as DeviceAuthDialog, dialogInterface, i)
            4 -> LoginButton.LoginClickListener.a(this.target as LoginManager, dialogInterface, i)
            5 -> NativeAdPresenter.b(this.target as NativeAdPresenter, dialogInterface, i)
            else -> {
                // Opens the system settings page of this app.
                val activity = this.target as Activity
                // The dialog must be non-null here; it is closed before the settings screen
                // starts.
                dialogInterface!!.dismiss()
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Builds a URI of the form package:<packageName> for this app, with no fragment.
                intent.data = Uri.fromParts("package", activity.packageName, null as String?)
                activity.startActivityForResult(intent, CalldoradoPermissions.settingsRequestCode)
            }
        }
    }
}
