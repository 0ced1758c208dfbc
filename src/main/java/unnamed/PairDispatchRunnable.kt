package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs a deferred step on two captured values. 11 (the one used): a ConstraintTrackingWorker's
 * delegate finished; its result becomes the worker's, or Retry when the constraints became unmet
 * while it ran.
 */
class PairDispatchRunnable(val number: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        val worker = first as ConstraintTrackingWorker
        val delegateResult = second as ListenableFuture<ListenableWorker.Result>
        synchronized(worker.b) {
            if (worker.c) {
                worker.future.h(ListenableWorker.Result.Retry())
            } else {
                // A delegate that threw ends the worker as Failure.
                worker.future.h(
                    try {
                        delegateResult.get()
                    } catch (e: Exception) {
                        ListenableWorker.Result.Failure()
                    }
                )
            }
        }
    }
}
