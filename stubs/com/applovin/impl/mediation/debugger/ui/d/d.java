// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.debugger.ui.d.d (not served here).
package com.applovin.impl.mediation.debugger.ui.d;

/** A list adapter of the debugger screens. */
public class d {
    /** A list with nothing in it: there is nothing to redraw. */
    public void notifyDataSetChanged() {
    }

    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, c item);
    }
}
