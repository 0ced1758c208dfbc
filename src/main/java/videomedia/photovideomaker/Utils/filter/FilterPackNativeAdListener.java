/*
 * A native-ad load listener whose callback executes throw null, which in Java throws a
 * NullPointerException whenever an ad is loaded.
 */
package videomedia.photovideomaker.Utils.filter;

import com.google.android.gms.ads.nativead.NativeAd;

class FilterPackNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        throw null;
    }
}
