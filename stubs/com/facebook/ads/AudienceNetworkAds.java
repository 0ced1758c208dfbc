// Stand-in for the Audience Network SDK's class com.facebook.ads.AudienceNetworkAds (not served here).
package com.facebook.ads;

import android.content.Context;

/** Initialisation completes at once; ads from this network answer no fill. */
public final class AudienceNetworkAds {
    private static boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return message;
        }
    }

    public static synchronized boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Marks the network ready and calls the listener at once, on the calling thread, unlike
         * the real SDK, which initialises in the background and reports later.
         */
        public void initialize() {
            synchronized (AudienceNetworkAds.class) {
                initialized = true;
            }
            if (listener != null) listener.onInitialized(new InitResult("Initialized"));
        }
    }
}
