// Stand-in for the Audience Network SDK's class com.facebook.ads.AdSettings (not served here).
package com.facebook.ads;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static synchronized void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options.clone();
    }
}
