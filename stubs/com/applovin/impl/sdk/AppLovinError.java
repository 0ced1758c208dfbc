// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.AppLovinError (not served here).
package com.applovin.impl.sdk;

public class AppLovinError {
    private final int code;

    public AppLovinError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
