// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.network.i (not served here).
package com.applovin.impl.sdk.network;

/** A request the SDK would send. */
public class i {
}
