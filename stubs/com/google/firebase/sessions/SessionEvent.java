// Stand-in for Firebase Sessions' com.google.firebase.sessions.SessionEvent (not served here).
package com.google.firebase.sessions;

public class SessionEvent {
}
