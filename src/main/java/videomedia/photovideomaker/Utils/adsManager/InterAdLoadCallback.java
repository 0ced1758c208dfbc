package videomedia.photovideomaker.Utils.adsManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import videomedia.photovideomaker.Utils.Utils;

/**
 * Turns MaxAdManager.interstitialAd's events into the caller's InterAdListener: loaded, then the
 * ad is shown and closed is heard when it is dismissed; failed when it cannot load or show. Only
 * the first load outcome is passed on, however many loads the request makes.
 */
public class InterAdLoadCallback implements MaxAdListener {
    private final Utils.InterAdListener listener;
    private boolean loadReported;

    public InterAdLoadCallback(Utils.InterAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (loadReported) {
            return;
        }
        loadReported = true;
        listener.loaded();
        MaxInterstitialAd interstitialAd = MaxAdManager.interstitialAd;
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (loadReported) {
            return;
        }
        loadReported = true;
        listener.failed();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        listener.closed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        listener.failed();
    }
}
