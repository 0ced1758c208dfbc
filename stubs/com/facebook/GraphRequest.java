// Stand-in for the Facebook SDK's class com.facebook.GraphRequest (not served here).
package com.facebook;

import java.util.ArrayList;

/** A Graph API request; no request is ever sent from here. */
public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static final class Companion {
        /** Runs the callbacks of a finished batch: each entry pairs a callback with its response. */
        public static void b(ArrayList callbacks, GraphRequestBatch batch) {
            for (Object entry : callbacks) {
                kotlin.Pair pair = (kotlin.Pair) entry;
                ((Callback) pair.getFirst()).onCompleted((GraphResponse) pair.getSecond());
            }
        }
    }
}
