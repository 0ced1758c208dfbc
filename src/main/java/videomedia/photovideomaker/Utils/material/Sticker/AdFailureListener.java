/*
 * Every callback only passes the event on to the AdListener base method, so attaching this
 * listener adds no behaviour of its own.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdFailureListener extends AdListener {

    @Override
    public void    onAdClicked() {
        super.onAdClicked();

    }

    @Override
    public void    onAdClosed() {
        super.onAdClosed();

    }

    @Override
    public void    onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
    }

    @Override
    public void    onAdImpression() {
        super.onAdImpression();
    }
}
