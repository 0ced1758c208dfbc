package videomedia.photovideomaker.Utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

class AppRaterNew$2 implements RatingBar.OnRatingBarChangeListener {
    public final Context context;

    public AppRaterNew$2(Context context) {
        this.context = context;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stored before branching, so the later rate button sees the latest rating.
        AppRaterNew.selectedRating = Float.valueOf(rating);
        AppRaterNew.prefs = new SFun(this.context);
        if (rating < 4.0f) {
            // Low ratings ask for written feedback instead of opening the store.
            Context context = this.context;
            Dialog dialog = new Dialog(context, 2132017505);
            dialog.setContentView(2131558620);
            // Colour 0 gives the dialog window a fully transparent background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Taps outside the dialog do not close it; the user leaves through the later or rate
            // button.
            dialog.setCanceledOnTouchOutside(false);
            AppRaterNew.PlayRateDialog.later = dialog.findViewById(2131364281);
            AppRaterNew.PlayRateDialog.rate = dialog.findViewById(2131364286);
            EditText editText = dialog.findViewById(2131362474);
            AppRaterNew.PlayRateDialog.CommentTxt = editText;
            editText.addTextChangedListener(new AppRaterNew$PlayRateDialog$1(context));
            AppRaterNew.PlayRateDialog.later.setOnClickListener(new AppRaterNew$PlayRateDialog$2(dialog));
            AppRaterNew.PlayRateDialog.rate.setOnClickListener(new AppRaterNew$PlayRateDialog$3(context, dialog));
            dialog.show();
            return;
        }
        // Ratings of 4 and above open the store listing.
        try {
            Uri uri = Uri.parse("market://details?id=" + this.context.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                this.context.startActivity(intent);
                // The rating dialog closes only if the store activity starts; without a store app
                // it stays open and a toast is shown.
                AppRaterNew.rateDialog.dismiss();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.context, "Unable to find market app", 0).show();
            }
            // The flag is saved even when no store app exists, because that failure is caught
            // above.
            AppRaterNew.prefs.saveString("ratedialog", "true");
        } catch (Exception e) {
        }
    }
}
