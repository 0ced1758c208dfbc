package videomedia.photovideomaker.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class AppRaterNew$PlayRateDialog$3 implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public AppRaterNew$PlayRateDialog$3(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // An empty comment keeps both dialogs open and only shows a toast.
        if (AppRaterNew.PlayRateDialog.CommentTxt.getText().length() == 0) {
            Toast.makeText(this.context, "Please Write Your Comment", 0).show();
            return;
        }
        Toast.makeText(this.context, "Thank you for your helpful feedback", 0).show();
        // Both dialogs close only after a non-empty comment.
        this.dialog.dismiss();
        AppRaterNew.rateDialog.dismiss();
    }
}
