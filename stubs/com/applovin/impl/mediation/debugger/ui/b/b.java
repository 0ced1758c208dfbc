// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.debugger.ui.b.b (not served here).
package com.applovin.impl.mediation.debugger.ui.b;

/** A list adapter of the debugger screens. */
public class b {
    /** A list with nothing in it: there is nothing to redraw. */
    public void notifyDataSetChanged() {
    }
}
