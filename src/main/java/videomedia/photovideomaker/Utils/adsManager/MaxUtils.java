/*
 * Reports whether an active network exists; any failure during the lookup, a null context
 * included, is answered with true.
 */
package videomedia.photovideomaker.Utils.adsManager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MaxUtils {
    public static boolean isNetworkAvailable(Context context) {

        try {
            ConnectivityManager connectivityManager
                    = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Any active network counts, whatever its connection state.
            return activeNetworkInfo != null;
        } catch (Exception ignored) {
            return true;
        }
    }
}
