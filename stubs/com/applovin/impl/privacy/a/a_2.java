// Stand-in for the AppLovin SDK's internal class com.applovin.impl.privacy.a.a, named com.applovin.impl.privacy.a.a_2 (not served here).
package com.applovin.impl.privacy.a;

/** The result of the consent flow. */
public class a_2 {
}
