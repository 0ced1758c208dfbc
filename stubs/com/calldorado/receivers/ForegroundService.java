// Stand-in for the Calldorado SDK's class com.calldorado.receivers.ForegroundService (not served here).
package com.calldorado.receivers;

public class ForegroundService {
    /** Posted work of the service: nothing runs in the foreground here, so it completes at once. */
    public static void b(ForegroundService service) {
    }
}
