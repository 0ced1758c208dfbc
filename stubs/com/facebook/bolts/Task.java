// Stand-in for the Facebook SDK's class com.facebook.bolts.Task (not served here).
package com.facebook.bolts;

import java.util.concurrent.ScheduledFuture;

public class Task {
    public static final class Companion {
        /** The delayed task was cancelled: its pending timer is cancelled too. */
        public static void a(ScheduledFuture future, TaskCompletionSource source) {
            future.cancel(true);
        }
    }
}
