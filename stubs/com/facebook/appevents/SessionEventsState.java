// Stand-in for the Facebook SDK's class com.facebook.appevents.SessionEventsState (not served here).
package com.facebook.appevents;

/** The tree only names this type. */
public class SessionEventsState {
}
