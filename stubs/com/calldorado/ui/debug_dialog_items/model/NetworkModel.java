// Stand-in for the Calldorado SDK's class com.calldorado.ui.debug_dialog_items.model.NetworkModel (not served here).
package com.calldorado.ui.debug_dialog_items.model;

/** One network callback shown on the debug screen; the SDK fills it, the tree only reads it. */
public class NetworkModel {
    private String callback;
    private String info;
    private String additional;
    private String time;

    public String eGh() { return callback; }
    public String pGh() { return info; }
    public String GDK() { return additional; }
    public String IoZ() { return time; }
}
