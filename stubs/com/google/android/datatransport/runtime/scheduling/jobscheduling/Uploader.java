// Stand-in for Google datatransport's com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (not served here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Upload bookkeeping kept in memory; there is no backend to upload to. */
public class Uploader {
    final Set<EventInternal> pending = ConcurrentHashMap.newKeySet();
    final Map<TransportContext, Long> nextRequestMillis = new ConcurrentHashMap<>();
    final Map<TransportContext, Integer> attempts = new ConcurrentHashMap<>();
    final Map<String, String> clientMetrics = new ConcurrentHashMap<>();

    /** Records the client metrics (counts by log source). */
    public static Object c(Uploader uploader, Map<String, String> metrics) {
        uploader.clientMetrics.putAll(metrics);
        return null;
    }

    /** Records a failed send: the events stay pending and the context backs off. */
    public static Object e(Uploader uploader, Iterable events, TransportContext context, long backoffMillis) {
        for (Object event : events) uploader.pending.add((EventInternal) event);
        uploader.nextRequestMillis.put(context, System.currentTimeMillis() + backoffMillis);
        return null;
    }

    /** Records a successful send: the events are no longer pending. */
    public static Object g(Uploader uploader, Iterable<EventInternal> events) {
        for (EventInternal event : events) uploader.pending.remove(event);
        return null;
    }

    /** Reschedules the context's upload as the given attempt. */
    public static Object h(Uploader uploader, TransportContext context, int attempt) {
        uploader.attempts.put(context, attempt);
        return null;
    }
}
