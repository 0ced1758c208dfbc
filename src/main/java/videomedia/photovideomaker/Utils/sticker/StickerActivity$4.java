package videomedia.photovideomaker.Utils.sticker;

import android.view.View;

class StickerActivity$4 implements Runnable {
  public final StickerActivity activity;
  
  public StickerActivity$4(StickerActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Shows Apply and hides Download once the saved entry reads back under this pack id.
   */
  @Override
  public final void run() {
    this.activity.applyLayout.setVisibility(View.VISIBLE);
    this.activity.downloadLayout.setVisibility(View.GONE);
  }
}
