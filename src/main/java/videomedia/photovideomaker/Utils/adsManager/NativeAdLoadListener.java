package videomedia.photovideomaker.Utils.adsManager;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Puts the home screen's native ad into its container and keeps it in MaxAdManager for reuse; a
 * load that fails hides the container.
 */
public class NativeAdLoadListener extends MaxNativeAdListener {
    private final ViewGroup container;

    public NativeAdLoadListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        MaxAdManager.nativeAd = ad;
        MaxAdManager.nativeAdView = nativeAdView;
        container.removeAllViews();
        container.addView(nativeAdView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("NativeAdLoadListener", "native ad failed to load: " + error.getMessage());
        container.setVisibility(View.GONE);
    }
}
