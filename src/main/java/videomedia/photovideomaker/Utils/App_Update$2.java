package videomedia.photovideomaker.Utils;

import android.app.Dialog;
import android.view.View;

class App_Update$2 implements View.OnClickListener {
    public final Dialog dialog;

    public App_Update$2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only closes the optional update dialog; nothing is recorded.
        this.dialog.dismiss();
    }
}
