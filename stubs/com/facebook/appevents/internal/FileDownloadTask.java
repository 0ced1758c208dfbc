// Stand-in for the Facebook SDK's class com.facebook.appevents.internal.FileDownloadTask (not served here).
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
