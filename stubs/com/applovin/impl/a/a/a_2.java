// Stand-in for the AppLovin SDK's internal class com.applovin.impl.a.a.a_2 (not served here).
package com.applovin.impl.a.a;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class a_2 {
    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void g(a_2 target) {
    }

    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void d(a_2 target) {
    }

    /** A deferred layout step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void f(a_2 target, FrameLayout frame, View view, ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
    }
}
