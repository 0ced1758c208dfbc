package unnamed

import androidx.work.impl.utils.IdGenerator

import java.util.concurrent.Callable

class NextJobSchedulerIdCallable(val `object`: IdGenerator, val max: Int) : Callable<Int> {
    val min: Int

    init {
        min = 0
    }

    override fun call(): Int {
        // The range includes both ends. Example: with max 100, a stored next id of 101 returns 0
        // and stores 1 as next_job_scheduler_id.
        return `object`.nextJobSchedulerIdWithRange(min, max)
    }
}
