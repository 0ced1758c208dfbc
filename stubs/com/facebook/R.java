// Stand-in for the Facebook SDK's resource class com.facebook.R (not served here); its values are the app's own, as a library R reads them in the final build.
package com.facebook;

public final class R {
    public static class id extends videomedia.photovideomaker.R.id {}
}
