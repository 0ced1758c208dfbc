package videomedia.photovideomaker.Utils;

import android.content.DialogInterface;

/**
 * Closes the dialog and does nothing else.
 */
class DraftListFragment$2 implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
}
