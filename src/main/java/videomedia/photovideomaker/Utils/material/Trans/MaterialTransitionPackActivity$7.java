package videomedia.photovideomaker.Utils.material.Trans;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * An ad listener whose click, close and impression callbacks only pass through to AdListener's own
 * behaviour.
 */
class MaterialTransitionPackActivity$7 extends AdListener {
    MaterialTransitionPackActivity$7() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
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
