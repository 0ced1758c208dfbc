package videomedia.photovideomaker.Utils.sticker;

import android.view.View;

class StickerActivity$7 implements Runnable {
  public final StickerActivity activity;
  
  public StickerActivity$7(StickerActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Shown while styles are still downloading: both buttons hidden, only progress visible.
   */
  @Override
  public final void run() {
    this.activity.applyLayout.setVisibility(View.GONE);
    this.activity.downloadLayout.setVisibility(View.GONE);
    this.activity.progressLayout.setVisibility(View.VISIBLE);
  }
}
