/*
 * Static permission checks: whether this app's manifest requests a permission, whether a
 * permission is granted at run time, and whether drawing overlays is allowed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;

public abstract class PermissionUtils {

    /**
     * Looks up this app's own PackageInfo with its requested permissions and compares names
     * exactly; an unknown package or no requested permissions gives false.
     */
    public static boolean hasManifestPermission(Context context, String str) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if (!(packageInfo == null || packageInfo.requestedPermissions == null)) {
            for (String str2 : packageInfo.requestedPermissions) {
                if (str2.equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * PermissionChecker returns 0 for granted. If its class is missing at run time, i stays 0 and
     * the method reports the permission as granted.
     */
    public static boolean isPermissionGranted(Context context, String str) {
        int i = 0;
        try {
            i = PermissionChecker.checkSelfPermission(context, str);
        } catch (NoClassDefFoundError ignored) {

        }
        if (i == 0) {
            AppLogger.verbose("brO", "GRANTED " + str);
            return true;
        }
        AppLogger.info("brO", "DENIED " + str);
        return false;
    }

    /**
     * Returns whether this app may draw overlays; false if the check fails.
     */
    public static boolean canDrawOverlays(Context context) {
        try {
            return Settings.canDrawOverlays(context);
        } catch (Exception e) {
            return false;
        }
    }
}
