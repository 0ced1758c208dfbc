package videomedia.photovideomaker.Utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import videomedia.photovideomaker.R;

/**
 * Dialog state lives in static fields shared by every listener, so only one rating dialog is
 * tracked at a time.
 */
public class AppRaterNew {
    public static RatingBar ratingBar;
    public static SFun prefs;
    public static Dialog rateDialog;
    /**
     * No stars (0) when the dialog opens, so its rate button reads a rating before any is chosen.
     */
    public static Float selectedRating;

    /** Five stars: below 4 asks for a comment, 4 or more opens the store. */
    public static void showRateDialog(Context context) {
        rateDialog = new Dialog(context, 2132017505);
        selectedRating = 0f;
        rateDialog.setContentView(R.layout.dialog_rate);
        ratingBar = rateDialog.findViewById(R.id.rate_bar);
        ratingBar.setOnRatingBarChangeListener(new AppRaterNew$2(context));
        rateDialog.findViewById(R.id.rate_close).setOnClickListener(new AppRaterNew$1());
        rateDialog.findViewById(R.id.rate_rate).setOnClickListener(new AppRaterNew$3(context));
        rateDialog.findViewById(R.id.rate_no).setOnClickListener(new AppRaterNew$4());
        rateDialog.show();
    }

    public static class PlayRateDialog {
        public static TextView later;
        public static TextView rate;
        public static EditText CommentTxt;
    }
}
