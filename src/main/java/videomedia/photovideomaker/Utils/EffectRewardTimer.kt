/*
 * Counts down from the given duration with one-second ticks that do nothing. When it finishes, it
 * clears the effect reward flag in AppConfiguration, so isRewardedValid("effect") returns false,
 * and tints the activity's effect icon white.
 */
package videomedia.photovideomaker.Utils

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.calldorado.android.R
import com.dordavia.utils.AppConfiguration

class EffectRewardTimer(val activity: HomeActivity_New, millisInFuture: Long): CountDownTimer(millisInFuture, 1000) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // do nothing
    }

    override fun onFinish() {
        AppConfiguration.setIsRewardedShowed("rewarded_showed_effect", false)
        // effectIcon must be set on the activity by the time the timer ends, or the !! throws.
        activity.effectIcon!!.setColorFilter(
            ContextCompat.getColor(
                activity.applicationContext,
                R.color.white
            )
        )
    }

}
