// Stand-in for the Facebook SDK's class com.facebook.appevents.suggestedevents.ViewObserver (not served here).
package com.facebook.appevents.suggestedevents;

/** Watches views for suggested events; no prediction model is loaded here. */
public class ViewObserver {
    /** Posted pass over the views: with no model, nothing is suggested. */
    public static void a(ViewObserver observer) {
    }
}
