/*
 * A countdown of 1100 ms with 100 ms ticks that sends the ad_interstitial_impression event for its
 * DfpInterstitialAd when it finishes. Ticks do nothing, and cancelling the timer before it ends
 * stops the event.
 */
package unnamed;

import android.os.CountDownTimer;

class ImpressionTimer extends CountDownTimer {
    public final DfpInterstitialAd owner;

    ImpressionTimer(DfpInterstitialAd ad) {
        super(1100, 100);
        this.owner = ad;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        owner.trackEvent(owner.context, "ad_interstitial_impression","dfp",
                owner.adProfile==null?"":owner.adProfile.eGh(),owner.adProfile.Q5A());
    }
}
