// Stand-in for the Facebook SDK's interface com.facebook.CallbackManager (not served here).
package com.facebook;

/** Routes activity results to the SDK's dialogs; the tree only names the type. */
public interface CallbackManager {
}
