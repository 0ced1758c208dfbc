// Stand-in for the Facebook SDK's class com.facebook.internal.FacebookDialogBase (not served here).
package com.facebook.internal;

/** Base of the SDK's dialogs; the tree only names the type. */
public abstract class FacebookDialogBase {
}
