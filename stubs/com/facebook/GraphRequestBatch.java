// Stand-in for the Facebook SDK's class com.facebook.GraphRequestBatch (not served here).
package com.facebook;

public class GraphRequestBatch {
    /** Told when a batch ends; the tree only names the type. */
    public interface Callback {
    }
}
