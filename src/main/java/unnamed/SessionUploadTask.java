/*
 * Stores one of two argument sets in shared untyped fields and forwards them to a static method
 * when its callback fires. handle() expects the String constructor and passes both strings, the
 * timestamp, the StaticSessionData and the supplied Provider to
 * CrashlyticsNativeComponentDeferredProxy.b. execute() expects the Uploader constructor and
 * returns whatever Uploader.e gives back.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

// Serves either as the uploader's critical section or as the Crashlytics deferred handler,
// depending on which constructor was used.
public final class SessionUploadTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final Object target;
    public final Object source;
    public final Object data;
    public final long timestampMillis;

    public SessionUploadTask(String target, String source, long timestampMillis, StaticSessionData staticSessionData) {
        this.target = target;
        this.source = source;
        this.timestampMillis = timestampMillis;
        this.data = staticSessionData;
    }

    public SessionUploadTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long timestampMillis) {
        this.target = uploader;
        this.source = iterable;
        this.data = transportContext;
        this.timestampMillis = timestampMillis;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        // Each cast assumes the String constructor; on an instance built from an Uploader, the
        // first cast throws ClassCastException.
        CrashlyticsNativeComponentDeferredProxy.b((String) this.target, (String) this.source, this.timestampMillis, (StaticSessionData) this.data, provider);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Needs the Uploader constructor; Uploader.e's result becomes the critical section's
        // result.
        return Uploader.e((Uploader) this.target, (Iterable) this.source, (TransportContext) this.data, this.timestampMillis);
    }
}
