/*
 * Receives full-screen events for a shown DfpInterstitialAd and reports them as stats events
 * carrying the profile's unit id. On dismissal it first cancels the owner's impression timer, so
 * an ad closed within 1100 ms of loading sends no impression event, then it reports
 * ad_interstitial_closed. On display it reports ad_interstitial_displayed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialFullScreenCallback extends FullScreenContentCallback {
    private final DfpInterstitialAd owner;
    private final Context context;

    InterstitialFullScreenCallback(DfpInterstitialAd ad, Context context) {
        this.owner = ad;
        this.context = context;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (owner.timer != null) {
            owner.timer.cancel();
        }
        owner.trackEvent(context, "ad_interstitial_closed","dfp",
                owner.adProfile==null?"":owner.adProfile.eGh(),owner.adProfile.Q5A());
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.trackEvent(context, "ad_interstitial_displayed","dfp",
                owner.adProfile==null?"":owner.adProfile.eGh(),owner.adProfile.Q5A());
        super.onAdShowedFullScreenContent();
    }
}
