package unnamed

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo

import kotlinx.coroutines.channels.Channel

/**
 * A [androidx.core.util.Consumer] that sends each reported [WindowLayoutInfo] to [channel].
 */
class WindowLayoutConsumer(channel: Channel<WindowLayoutInfo>) : Consumer<WindowLayoutInfo> {
    @JvmField
    val channel: Channel<WindowLayoutInfo> = channel

    override fun accept(rhs: WindowLayoutInfo) {
        channel.trySend(rhs)
    }
}
