/*
 * A process-wide singleton that keeps receivers with their intent filters and delivers intents
 * synchronously. send matches the intent's action against each filter and calls onReceive with the
 * editor's context on the caller's thread. Registering, removing and matching share one lock on
 * the instance; delivery runs after that lock is released.
 */
package com.alvaza.utils.internal;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.models.internal.ExtraDrawIntent;
import com.alvaza.models.internal.LabelStatusUpdatedIntent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-process broadcasts of the engine, delivered at once on the sending thread. */
public final class BroadcastRegistry {
    private static final BroadcastRegistry INSTANCE = new BroadcastRegistry();

    /**
     * LinkedHashMap delivers in registration order. Registering the same receiver again replaces
     * its filter without moving it in that order.
     */
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private BroadcastRegistry() {
    }

    public static BroadcastRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public void unregister(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }

    public void sendExtraDraw(ExtraDrawIntent intent) {
        send(intent);
    }

    public void sendLabelStatus(LabelStatusUpdatedIntent intent) {
        send(intent);
    }

    /** Delivers the intent to every receiver whose filter has its action. */
    public void send(Intent intent) {
        // Targets are copied under the lock and called outside it. A receiver can therefore
        // register or unregister from onReceive without a ConcurrentModificationException and
        // without holding the lock during its work.
        List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> e : receivers.entrySet()) {
                if (e.getValue().hasAction(intent.getAction())) {
                    targets.add(e.getKey());
                }
            }
        }
        for (BroadcastReceiver r : targets) {
            r.onReceive(EnhanceVideoEditor.getContext(), intent);
        }
    }
}
