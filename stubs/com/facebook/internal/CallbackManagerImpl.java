// Stand-in for the Facebook SDK's class com.facebook.internal.CallbackManagerImpl (not served here).
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public class CallbackManagerImpl implements CallbackManager {
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
