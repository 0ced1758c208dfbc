// Stand-in for the Facebook SDK's class com.facebook.appevents.codeless.ViewIndexer (not served here).
package com.facebook.appevents.codeless;

import com.facebook.GraphResponse;

import java.util.TimerTask;

/** Sends the view tree for codeless setup; that needs a server session, which never starts here. */
public class ViewIndexer {
    /** Sends an indexed tree: no session, so nothing is sent. */
    public static void a(String tree, ViewIndexer indexer) {
    }

    /** Schedules the indexing task: no session, so it is not scheduled. */
    public static void b(ViewIndexer indexer, TimerTask task) {
    }

    public static final class Companion {
        /** The server's answer to an indexing request: there is none to act on. */
        public static void a(GraphResponse response) {
        }
    }
}
