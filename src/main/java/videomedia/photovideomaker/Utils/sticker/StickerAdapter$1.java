package videomedia.photovideomaker.Utils.sticker;

import android.view.View;

class StickerAdapter$1 implements View.OnClickListener {
  public StickerAdapter$1() {
    throw null;
  }
  
  @Override
  public void onClick(View view) {
    throw null;
  }
}
