// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.common.Utils (not served here).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public class Utils {
    /** Releases the waiter once the task has completed. */
    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
