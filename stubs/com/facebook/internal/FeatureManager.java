// Stand-in for the Facebook SDK's class com.facebook.internal.FeatureManager (not served here).
package com.facebook.internal;

public final class FeatureManager {
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
