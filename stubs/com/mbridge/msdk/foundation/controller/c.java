// Stand-in for Mintegral's SDK class com.mbridge.msdk.foundation.controller.c (not served here).
package com.mbridge.msdk.foundation.controller;

/** The SDK's app controller. No app key is configured here. */
public class c {
    private static final c INSTANCE = new c();

    public static c l() {
        return INSTANCE;
    }

    /** The app key: empty, as none is configured. */
    public String k() {
        return "";
    }
}
