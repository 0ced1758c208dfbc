package videomedia.photovideomaker.Utils.sticker;

import android.view.View;

class StickerActivity$5 implements Runnable {
  public final StickerActivity activity;
  
  public StickerActivity$5(StickerActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Shows Download again when the saved entry cannot be read back.
   */
  @Override
  public final void run() {
    this.activity.applyLayout.setVisibility(View.GONE);
    this.activity.downloadLayout.setVisibility(View.VISIBLE);
  }
}
