// Stand-in for the Facebook SDK's class com.facebook.appevents.aam.MetadataViewObserver (not served here).
package com.facebook.appevents.aam;

import android.view.View;

/** Reads metadata from input fields for advanced matching; no matching rules are fetched here. */
public class MetadataViewObserver {
    /** Processes a view: with no rules, nothing is taken from it. */
    public static void a(View view, MetadataViewObserver observer) {
    }
}
