/*
 * An AdListener whose overrides for load failure, click, close and impression only call the base
 * class, so each of these events gets the default handling and no other effect.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class MyActivityAdListener extends AdListener {@Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }
}
