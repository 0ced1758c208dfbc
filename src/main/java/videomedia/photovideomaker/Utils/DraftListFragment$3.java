package videomedia.photovideomaker.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Click, close and impression callbacks only hand off to the base AdListener.
 */
class DraftListFragment$3 extends AdListener {
  public DraftListFragment$3() {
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
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    super.onAdFailedToLoad(loadAdError);
  }

  @Override
  public final void onAdImpression() {
    super.onAdImpression();
  }
}
