// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.RemoteConfigComponent (not served here).
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    /** The instance of the default namespace. */
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
