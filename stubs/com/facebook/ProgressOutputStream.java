// Stand-in for the Facebook SDK's class com.facebook.ProgressOutputStream (not served here).
package com.facebook;

/** Counts the bytes of an upload; no upload happens here. */
public class ProgressOutputStream {
    /** Reports progress to the batch callback, whose type has no progress method here. */
    public static void a(GraphRequestBatch.Callback callback, ProgressOutputStream stream) {
    }
}
