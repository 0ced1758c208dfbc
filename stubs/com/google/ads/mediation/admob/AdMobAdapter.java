// Stand-in for the Google Mobile Ads SDK's class com.google.ads.mediation.admob.AdMobAdapter (not served here).
package com.google.ads.mediation.admob;

/** Named only as the key of a request's network extras. */
public final class AdMobAdapter {
}
