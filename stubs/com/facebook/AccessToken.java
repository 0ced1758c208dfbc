// Stand-in for the Facebook SDK's class com.facebook.AccessToken (not served here).
package com.facebook;

public final class AccessToken {
    /** Told when a token refresh ends; the tree only names the type. */
    public interface AccessTokenRefreshCallback {
    }
}
