// Stand-in for Google's User Messaging Platform class com.google.android.ump.ConsentRequestParameters (not served here).
package com.google.android.ump;

/** Kept for the consent update request (ConsentInformation.requestConsentInfoUpdate). */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
