package unnamed

import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.IdGeneratorKt

import java.util.concurrent.Callable

class NextJobSchedulerIdCallable(val `object`: IdGenerator, val max: Int) : Callable<Int> {
    val min: Int

    init {
        min = 0
    }

    override fun call(): Int {
        val i: Int
        val iAsLong = IdGeneratorKt.a(`object`.a, "next_job_scheduler_id")
        // The range includes both ends. Example: with max 100, a value of 101 returns 0 and passes
        // a Preference of 1 for next_job_scheduler_id.
        if (iAsLong in min..max) {
            i = iAsLong
        } else {
            i = min
            `object`.a.b().a(Preference("next_job_scheduler_id", (min + 1).toLong()))
        }
        return i
    }
}
