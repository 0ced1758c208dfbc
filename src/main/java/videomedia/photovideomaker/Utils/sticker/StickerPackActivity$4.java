package videomedia.photovideomaker.Utils.sticker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad callbacks; click, close and impression defer to AdListener's default behaviour.
 */
class StickerPackActivity$4 extends AdListener {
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
