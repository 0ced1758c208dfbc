package videomedia.photovideomaker.Utils.adsManager;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Hands Amazon's interstitial bid, or its error, to MaxAdManager.interstitialAd under MAX's own
 * keys, then loads it, so the bid takes part in MAX's auction.
 */
public class AmazonInterLoadCallback implements DTBAdCallback {
    @Override
    public void onSuccess(DTBAdResponse response) {
        load("amazon_ad_response", response);
    }

    @Override
    public void onFailure(AdError error) {
        load("amazon_ad_error", error);
    }

    private static void load(String key, Object value) {
        MaxInterstitialAd interstitialAd = MaxAdManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter(key, value);
            interstitialAd.loadAd();
        }
    }
}
