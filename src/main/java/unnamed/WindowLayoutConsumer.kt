@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel

/**
 * A [androidx.core.util.Consumer] that sends each reported [WindowLayoutInfo] to [channel].
 */
class WindowLayoutConsumer(channel: BufferedChannel<WindowLayoutInfo>) : Consumer<WindowLayoutInfo> {
    /**
     * Typed as Channel, though the constructor only takes a BufferedChannel. The file-level
     * suppressions allow calling its internal p.
     */
    @JvmField
    val channel: Channel<WindowLayoutInfo> = channel

    override fun accept(rhs: WindowLayoutInfo) {
        channel.trySend(rhs)
    }
}
