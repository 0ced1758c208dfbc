/*
 * Keeps boolean flags in a private preferences file opened from the current activity on first use
 * and cached in a companion field. Flags can only be set to true, and unset keys read as false.
 */
package videomedia.photovideomaker.Utils.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic
import videomedia.photovideomaker.Utils.PhotoVideoMaker

class SharePrefHelper {
    companion object {

        private var prefs: SharedPreferences? = null

        @JvmStatic
        fun getBooleanPref(key: String?): Boolean {
            return getPrefs().getBoolean(key, false)
        }

        @JvmStatic
        fun setBooleanPref(key: String?) {
            getPrefs().edit().putBoolean(key, true).apply()
        }

        private fun getPrefs(): SharedPreferences {
            if (prefs == null) {
                // Without a current activity on the first call, prefs stays null and the !! below
                // throws.
                prefs = PhotoVideoMaker.currentActivity?.getSharedPreferences(
                    "private-prefs",
                    Context.MODE_PRIVATE
                )
            }
            return prefs!!;
        }
    }
}
