// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.c.b (not served here).
package com.applovin.impl.sdk.c;

/** A named time limit. */
public class b {
    private final String name;
    private final long millis;

    private b(String name, long millis) {
        this.name = name;
        this.millis = millis;
    }

    public static b d(String name, long millis) {
        return new b(name, millis);
    }
}
