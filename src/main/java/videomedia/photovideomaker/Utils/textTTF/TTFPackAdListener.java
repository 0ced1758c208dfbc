/*
 * Google Mobile Ads listener for the pack screen. Each override only forwards the event to the
 * AdListener base class, so the listener adds no behaviour of its own.
 */
package videomedia.photovideomaker.Utils.textTTF;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class TTFPackAdListener extends AdListener {

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
