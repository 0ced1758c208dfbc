// Stand-in for Google datatransport's com.google.android.datatransport.runtime.synchronization.SynchronizationGuard (not served here).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
