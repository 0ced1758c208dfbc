// Stand-in for the Facebook SDK's class com.facebook.appevents.FlushReason (not served here).
package com.facebook.appevents;

/** Why app events are flushed; the tree only names the type. */
public final class FlushReason {
}
