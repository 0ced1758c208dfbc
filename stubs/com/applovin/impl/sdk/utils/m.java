// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.utils.m (not served here).
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Hands one event to one listener. The boolean the MAX forms take is carried by the SDK's callers;
 * it does not change which callback runs. Events a listener's type has no callback for are dropped.
 */
public final class m {
    private m() {
    }

    public static void F(AppLovinAdDisplayListener listener, AppLovinAd ad) {
        listener.adDisplayed(ad);
    }

    public static void q(AppLovinAdDisplayListener listener, AppLovinAd ad) {
        listener.adHidden(ad);
    }

    /** A message for a display listener; its type has no callback taking one, so it is dropped. */
    public static void B(AppLovinAdDisplayListener listener, String message) {
    }

    public static void D(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
        listener.videoPlaybackBegan(ad);
    }

    public static void j(AppLovinAdClickListener listener, AppLovinAd ad) {
        listener.adClicked(ad);
    }

    public static void H(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
        listener.onNativeAdClicked(ad);
    }

    public static void N(AppLovinPostbackListener listener, String url) {
        listener.onPostbackSuccess(url);
    }

    public static void Q(AppLovinNativeAdLoadListener listener, AppLovinError error) {
        listener.onNativeAdLoadFailed(error);
    }

    public static void i(boolean flag, MaxAdListener listener, MaxAd ad) {
        listener.onAdLoaded(ad);
    }

    public static void P(boolean flag, MaxAdListener listener, MaxAd ad) {
        listener.onAdDisplayed(ad);
    }

    public static void m(boolean flag, MaxAdListener listener, MaxAd ad) {
        listener.onAdHidden(ad);
    }

    public static void I(boolean flag, MaxAdListener listener, MaxAd ad) {
        listener.onAdClicked(ad);
    }

    public static void v(boolean flag, MaxAdListener listener, MaxAd ad) {
        if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onRewardedVideoStarted(ad);
    }

    public static void L(boolean flag, MaxAdListener listener, MaxAd ad) {
        if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onRewardedVideoCompleted(ad);
    }

    public static void l(boolean flag, MaxAdListener listener, MaxAd ad) {
        if (listener instanceof MaxAdViewAdListener) ((MaxAdViewAdListener) listener).onAdExpanded(ad);
    }

    public static void x(boolean flag, MaxAdListener listener, MaxAd ad) {
        if (listener instanceof MaxAdViewAdListener) ((MaxAdViewAdListener) listener).onAdCollapsed(ad);
    }

    public static void k(boolean flag, MaxNativeAdListener listener, MaxAd ad) {
        listener.onNativeAdClicked(ad);
    }

    public static void K(boolean flag, MaxNativeAdListener listener, MaxAd ad) {
        listener.onNativeAdLoaded(null, ad);
    }
}
