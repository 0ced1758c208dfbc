// Stand-in for the Calldorado SDK's resource class com.calldorado.android.R (not served here); its values are the app's own, as a library R reads them in the final build.
package com.calldorado.android;

public final class R {
    public static class color extends videomedia.photovideomaker.R.color {}
    public static class drawable extends videomedia.photovideomaker.R.drawable {}
    public static class id extends videomedia.photovideomaker.R.id {}
    public static class layout extends videomedia.photovideomaker.R.layout {}
    public static class string extends videomedia.photovideomaker.R.string {}
}
