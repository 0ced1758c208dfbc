// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.debugger.ui.d.c (not served here).
package com.applovin.impl.mediation.debugger.ui.d;

/** An item of a debugger list. */
public class c {
}
