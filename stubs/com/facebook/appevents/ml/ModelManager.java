// Stand-in for the Facebook SDK's class com.facebook.appevents.ml.ModelManager (not served here).
package com.facebook.appevents.ml;

import java.io.File;

public final class ModelManager {
    public static class TaskHandler {
        public static final class Companion {
            /** A model file downloaded: no model is used on the device here, so it is left unread. */
            public static void b(TaskHandler handler, Model model, File file) {
            }
        }
    }
}
