package videomedia.photovideomaker.Utils.calldorado

/**
 * Where the permissions Calldorado's after-call screen needs stand: Home records the outcome of
 * its permission request, and a denied permission can be granted from the app's settings page.
 */
object CalldoradoPermissions {
    /** "granted" or "notGranted" once Home's permission request has been answered; "" before. */
    var permissionStatus: String = ""

    /** Request code under which the app's settings page reports back. */
    const val settingsRequestCode = 358
}
