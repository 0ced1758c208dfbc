// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.n (not served here).
package com.applovin.impl.sdk;

/** The SDK's core object. */
public class n {
}
