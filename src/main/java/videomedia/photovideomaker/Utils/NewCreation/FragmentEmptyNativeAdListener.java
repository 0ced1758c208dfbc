/*
 * A native-ad loaded callback with an empty body, so any NativeAd delivered to it is ignored and
 * not stored.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

class FragmentEmptyNativeAdListener implements NativeAd.OnNativeAdLoadedListener{
    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

    }
}
