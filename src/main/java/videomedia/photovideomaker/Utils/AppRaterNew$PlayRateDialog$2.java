package videomedia.photovideomaker.Utils;

import android.app.Dialog;
import android.view.View;

class AppRaterNew$PlayRateDialog$2 implements View.OnClickListener {
    public final Dialog dialog;

    public AppRaterNew$PlayRateDialog$2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Closes both the feedback dialog and the rating dialog beneath it.
        this.dialog.dismiss();
        AppRaterNew.rateDialog.dismiss();
    }
}
