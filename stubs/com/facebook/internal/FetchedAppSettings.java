// Stand-in for the Facebook SDK's class com.facebook.internal.FetchedAppSettings (not served here).
package com.facebook.internal;

/** The app's server settings; the tree only names the type. */
public class FetchedAppSettings {
}
