/*
 * Pushes each observed lifecycle value into the producer scope's channel.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelObserver implements Observer {
    public final ProducerScope producerScope;

    @Override
    public final void onChanged(Object obj) {
        // offer does not suspend, so the observer callback returns at once.
        this.producerScope.offer(obj);
    }

    public ChannelObserver(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }
}
