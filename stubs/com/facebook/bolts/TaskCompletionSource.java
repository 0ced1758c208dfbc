// Stand-in for the Facebook SDK's class com.facebook.bolts.TaskCompletionSource (not served here).
package com.facebook.bolts;

/** The tree only names this type. */
public class TaskCompletionSource {
}
