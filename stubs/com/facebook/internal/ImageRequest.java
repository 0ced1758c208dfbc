// Stand-in for the Facebook SDK's class com.facebook.internal.ImageRequest (not served here).
package com.facebook.internal;

public class ImageRequest {
    /** Told when an image download ends; the tree only names the type. */
    public interface Callback {
    }
}
