package videomedia.photovideomaker.Utils;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Dialog state lives in static fields shared by every listener, so only one rating dialog is
 * tracked at a time.
 */
public class AppRaterNew {
    public static RatingBar ratingBar;
    public static SFun prefs;
    public static Dialog rateDialog;
    /**
     * Stays null until the rating bar reports its first change.
     */
    public static Float selectedRating;

    public static class PlayRateDialog {
        public static TextView later;
        public static TextView rate;
        public static EditText CommentTxt;
    }
}
