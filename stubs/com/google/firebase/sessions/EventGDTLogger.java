// Stand-in for Firebase Sessions' com.google.firebase.sessions.EventGDTLogger (not served here).
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;

public class EventGDTLogger {
    /** Encodes the session event as the bytes handed to the transport. */
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
