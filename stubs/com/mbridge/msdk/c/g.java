// Stand-in for Mintegral's SDK class com.mbridge.msdk.c.g (not served here).
package com.mbridge.msdk.c;

/** The settings Mintegral keeps for one app key. */
public class g {
}
