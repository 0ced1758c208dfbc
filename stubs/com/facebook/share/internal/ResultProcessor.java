// Stand-in for the Facebook SDK's class com.facebook.share.internal.ResultProcessor (not served here).
package com.facebook.share.internal;

/** Turns a dialog's activity result into its callback; the tree only names the type. */
public abstract class ResultProcessor {
}
