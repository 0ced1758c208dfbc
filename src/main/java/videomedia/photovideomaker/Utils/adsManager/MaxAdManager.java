package videomedia.photovideomaker.Utils.adsManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * The MAX ads the screens share. Utils.showInterstitial replaces interstitialAd on each call; the
 * home screen's native ad, once loaded, is kept here and moved into whichever container shows it.
 */
public final class MaxAdManager {
    public static MaxInterstitialAd interstitialAd;
    /** The first interstitial asks Amazon for a bid before MAX loads; later ones load directly. */
    public static boolean shouldLoadAmazonInter = true;
    /** The banner on show; its screen destroys it on leaving. */
    public static MaxAdView adView;
    public static MaxNativeAdLoader nativeAdLoader;
    public static MaxAd nativeAd;
    public static MaxNativeAdView nativeAdView;

    private MaxAdManager() {
    }
}
