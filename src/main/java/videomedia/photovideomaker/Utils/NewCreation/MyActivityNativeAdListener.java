/*
 * Implements the callback that Google Mobile Ads calls with each loaded NativeAd; the delivered ad
 * is not stored anywhere.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

class MyActivityNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        throw null;
    }
}
