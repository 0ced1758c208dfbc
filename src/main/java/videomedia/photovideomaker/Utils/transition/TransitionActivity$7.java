package videomedia.photovideomaker.Utils.transition;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad callbacks of the transition screen; a failed load throws NullPointerException.
 */
class TransitionActivity$7 extends AdListener {
    TransitionActivity$7() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        throw new NullPointerException();
    }

    public void onAdClicked() {
        // These callbacks only pass on to AdListener and add nothing of their own.
        super.onAdClicked();
    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdClosed() {
        super.onAdClosed();
    }

}
