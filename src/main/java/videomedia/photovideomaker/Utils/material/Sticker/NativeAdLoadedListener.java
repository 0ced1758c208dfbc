/*
 * Implements the Google Mobile Ads native-ad loaded callback for the sticker classes.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

import com.google.android.gms.ads.nativead.NativeAd;

class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(final NativeAd ad) {
        throw null;
    }
}
