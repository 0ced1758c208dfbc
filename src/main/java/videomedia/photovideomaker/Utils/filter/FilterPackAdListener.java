/*
 * An AdListener whose four overrides only call the superclass, so failed loads, clicks, closes and
 * impressions all get the default AdListener handling and nothing more.
 */
package videomedia.photovideomaker.Utils.filter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class FilterPackAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }
    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
