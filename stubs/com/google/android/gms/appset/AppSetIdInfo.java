// Stand-in for Google Play services' class com.google.android.gms.appset.AppSetIdInfo (not served here).
package com.google.android.gms.appset;

/** Named only as a type by the tree. */
public final class AppSetIdInfo {
}
