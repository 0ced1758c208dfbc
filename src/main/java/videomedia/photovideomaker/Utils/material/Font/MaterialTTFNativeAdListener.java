/*
 * Implements the native ad loader's callback, which receives each NativeAd once it has finished
 * loading.
 */
package videomedia.photovideomaker.Utils.material.Font;

import com.google.android.gms.ads.nativead.NativeAd;

class MaterialTTFNativeAdListener implements NativeAd.OnNativeAdLoadedListener
{

    @Override
    public void onNativeAdLoaded(final NativeAd ad)
    {
        throw null;
    }
}
