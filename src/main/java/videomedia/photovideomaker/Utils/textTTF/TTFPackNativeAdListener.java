/*
 * Native ad load callback. onNativeAdLoaded throws a NullPointerException through throw null for
 * any loaded ad.
 */
package videomedia.photovideomaker.Utils.textTTF;

import com.google.android.gms.ads.nativead.NativeAd;

class TTFPackNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        throw null;
    }
}
