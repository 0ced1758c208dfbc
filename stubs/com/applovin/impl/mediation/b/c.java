// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.b.c (not served here).
package com.applovin.impl.mediation.b;

/** A mediation adapter as the SDK holds it. */
public class c {
}
