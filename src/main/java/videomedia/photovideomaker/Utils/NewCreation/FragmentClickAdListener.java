/*
 * An AdListener that runs the base handling and then clears the shared static Utils.nativeAd
 * whenever an ad fails to load or is clicked, so any code reading that field afterwards finds
 * null.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import videomedia.photovideomaker.Utils.Utils;

class FragmentClickAdListener extends AdListener {@Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Utils.nativeAd = null;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Utils.nativeAd = null;
    }
}
