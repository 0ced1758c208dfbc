// Stand-in for the AppLovin SDK's internal class com.applovin.impl.a.a.b.a.b (not served here).
package com.applovin.impl.a.a.b.a;

/** A list adapter of the SDK's screens. */
public class b {
    /** A list with nothing in it: there is nothing to redraw. */
    public void notifyDataSetChanged() {
    }
}
