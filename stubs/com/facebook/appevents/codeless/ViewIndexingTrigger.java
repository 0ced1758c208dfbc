// Stand-in for the Facebook SDK's class com.facebook.appevents.codeless.ViewIndexingTrigger (not served here).
package com.facebook.appevents.codeless;

public class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }
}
