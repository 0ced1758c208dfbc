package videomedia.photovideomaker.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AppRaterNew$3 implements View.OnClickListener {
    public final Context context;

    public AppRaterNew$3(Context context) {
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Context context = this.context;
        // Saved with commit() before the rating check, so the flag is written whichever branch
        // follows.
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("ratingnotshow", true).commit();
        // No stars chosen (0) count as below 4.
        if (AppRaterNew.selectedRating < 4.0f) {
            AppRaterNew.rateDialog.dismiss();
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + this.context.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                this.context.startActivity(intent);
                // Dismissed only after the store opens; on failure a toast is shown and the dialog
                // stays open.
                AppRaterNew.rateDialog.dismiss();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.context, "Unable to find market app", 0).show();
            }
            AppRaterNew.prefs.saveString("ratedialog", "true");
        } catch (Exception e) {
        }
    }
}
