/*
 * Stores each loaded native ad in the static Utils.nativeAd, replacing any earlier one, and leaves
 * the static CreationFragment.viewCreated flag set to true.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import videomedia.photovideomaker.Utils.Utils;

class FragmentNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Utils.nativeAd = nativeAd;
        if (!CreationFragment.viewCreated) {
            CreationFragment.viewCreated = true;
        }
    }
}
