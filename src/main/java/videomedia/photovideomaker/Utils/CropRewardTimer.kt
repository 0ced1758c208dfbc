/*
 * Counts down from the given duration with one-second ticks that do nothing. When it finishes, it
 * clears the crop reward flag in AppConfiguration, so isRewardedValid("crop") returns false, and
 * tints the activity's crop icon white.
 */
package videomedia.photovideomaker.Utils

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.calldorado.android.R
import com.dordavia.utils.AppConfiguration

class CropRewardTimer(val activity: HomeActivity_New, millisInFuture: Long): CountDownTimer(millisInFuture, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // do nothing
    }

    override fun onFinish() {
        AppConfiguration.setIsRewardedShowed("rewarded_showed_crop", false)
        // cropIcon must be set on the activity by the time the timer ends, or the !! throws.
        activity.cropIcon!!.setColorFilter(
            ContextCompat.getColor(
                activity.applicationContext,
                R.color.white
            )
        )
    }
}
