// Stand-in for the AppLovin SDK's internal class com.applovin.impl.adview.activity.b.a_2 (not served here).
package com.applovin.impl.adview.activity.b;

/** The presenter of a full-screen ad. */
public class a_2 {
}
