// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.debugger.ui.d.a, named com.applovin.impl.mediation.debugger.ui.d.a_2 (not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
