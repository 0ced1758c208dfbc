// Stand-in for Firebase Remote Config's internal class com.google.firebase.remoteconfig.internal.ConfigStorageClient (not served here).
package com.google.firebase.remoteconfig.internal;

import java.io.IOException;

public class ConfigStorageClient {
    /** No configs were ever written to storage here, so there is nothing to read. */
    public ConfigContainer read() throws IOException {
        return null;
    }
}
