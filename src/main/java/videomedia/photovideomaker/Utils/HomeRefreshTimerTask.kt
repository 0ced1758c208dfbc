/*
 * A TimerTask whose run does nothing when the timer fires.
 */
package videomedia.photovideomaker.Utils

import java.util.TimerTask

class HomeRefreshTimerTask : TimerTask() {
    override fun run() {}
}
