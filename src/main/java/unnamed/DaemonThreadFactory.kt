/*
 * Thread factory that gives every created thread the same name and the configured daemon flag.
 */
package unnamed

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(
  val name: String,
  val daemon: Boolean,
) : ThreadFactory {

  override fun newThread(runnable: Runnable?): Thread {
    val thread = Thread(runnable, name)
    thread.isDaemon = daemon
    return thread
  }
}
