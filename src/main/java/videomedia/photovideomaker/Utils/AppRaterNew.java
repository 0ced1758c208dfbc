/*
 * Shows a rate-the-app dialog and acts on the chosen star rating. showRateDialog builds the dialog
 * and wires four listeners. A rating change below 4 opens a second dialog that asks for a comment,
 * while 4 or more opens the store page for this package. The dialogs, views, prefs and chosen
 * rating live in static fields, so each handler reads the state left by the latest showRateDialog
 * or rating change, and showRateDialog must run before any handler.
 */
package videomedia.photovideomaker.Utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import videomedia.photovideomaker.R;

public class AppRaterNew {
    /**
     * These statics are replaced on every showRateDialog call, and handlers read them rather than
     * holding their own dialog.
     */
    public static RatingBar ratingBar;
    /**
     * Set only when the rating changes; RateClickListener saves through it, so that path depends
     * on a rating change having happened first.
     */
    public static SFun prefs;
    public static Dialog rateDialog;
    /**
     * No stars (0) when the dialog opens, so its rate button reads a rating before any is chosen.
     */
    public static Float selectedRating;

    /** Five stars: below 4 asks for a comment, 4 or more opens the store. */
    public static void showRateDialog(Context context) {
        // Resetting the rating here means a reopened dialog starts at 0 rather than at the
        // previous choice.
        rateDialog = new Dialog(context, 2132017505);
        selectedRating = 0f;
        rateDialog.setContentView(R.layout.dialog_rate);
        ratingBar = rateDialog.findViewById(R.id.rate_bar);
        // The rating listener acts on its own, before any button is pressed: a change alone can
        // open the comment dialog or the store.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(context));
        rateDialog.findViewById(R.id.rate_close).setOnClickListener(new CloseClickListener());
        rateDialog.findViewById(R.id.rate_rate).setOnClickListener(new RateClickListener(context));
        rateDialog.findViewById(R.id.rate_no).setOnClickListener(new NoClickListener());
        rateDialog.show();
    }

    public static class PlayRateDialog {
        public static TextView later;
        public static TextView rate;
        public static EditText CommentTxt;

        /**
         * Recolours the send button while the comment is typed: one colour while the box is empty
         * and another once it has text.
         */
        static class CommentWatcher implements TextWatcher {
            public final Context context;

            public CommentWatcher(Context context) {
                this.context = context;
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reads the static rate view, which belongs to the most recently opened comment
                // dialog.
                if (charSequence.length() == 0) {
                    AppRaterNew.PlayRateDialog.rate.setTextColor(this.context.getResources().getColor(2131099893));
                } else {
                    AppRaterNew.PlayRateDialog.rate.setTextColor(this.context.getResources().getColor(2131100373));
                }
            }
        }

        /**
         * Dismisses both the comment dialog and the main rate dialog, so choosing later closes the
         * whole flow.
         */
        static class LaterClickListener implements View.OnClickListener {
            public final Dialog dialog;

            public LaterClickListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                this.dialog.dismiss();
                AppRaterNew.rateDialog.dismiss();
            }
        }

        static class SendClickListener implements View.OnClickListener {
            public final Context context;
            public final Dialog dialog;

            public SendClickListener(Context context, Dialog dialog) {
                this.context = context;
                this.dialog = dialog;
            }

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // An empty comment keeps both dialogs open and only shows a prompt; typing "ok"
                // and pressing send instead shows thanks and closes both.
                if (AppRaterNew.PlayRateDialog.CommentTxt.getText().length() == 0) {
                    Toast.makeText(this.context, "Please Write Your Comment", 0).show();
                    return;
                }
                Toast.makeText(this.context, "Thank you for your helpful feedback", 0).show();
                this.dialog.dismiss();
                AppRaterNew.rateDialog.dismiss();
            }
        }
    }

    /**
     * Only dismisses the main dialog and writes nothing to preferences.
     */
    static class CloseClickListener implements View.OnClickListener {

        public CloseClickListener() {
        }

        @Override
        public void onClick(View view) {
            AppRaterNew.rateDialog.dismiss();
        }
    }

    static class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
        public final Context context;

        public RatingChangeListener(Context context) {
            this.context = context;
        }

        @Override // android.widget.RatingBar.OnRatingBarChangeListener
        public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            AppRaterNew.selectedRating = Float.valueOf(rating);
            AppRaterNew.prefs = new SFun(this.context);
            // For example, 3.5 stars opens the comment dialog, while 4.0 or 5.0 goes to the store;
            // a rating of 0 also counts as low.
            if (rating < 4.0f) {
                // Low ratings ask for written feedback instead of opening the store.
                Context context = this.context;
                Dialog dialog = new Dialog(context, 2132017505);
                dialog.setContentView(2131558620);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Touches outside do not close this dialog, which leaves Later and Send as its
                // closing buttons.
                dialog.setCanceledOnTouchOutside(false);
                AppRaterNew.PlayRateDialog.later = dialog.findViewById(2131364281);
                AppRaterNew.PlayRateDialog.rate = dialog.findViewById(2131364286);
                EditText editText = dialog.findViewById(2131362474);
                AppRaterNew.PlayRateDialog.CommentTxt = editText;
                editText.addTextChangedListener(new PlayRateDialog.CommentWatcher(context));
                AppRaterNew.PlayRateDialog.later.setOnClickListener(new PlayRateDialog.LaterClickListener(dialog));
                AppRaterNew.PlayRateDialog.rate.setOnClickListener(new PlayRateDialog.SendClickListener(context, dialog));
                dialog.show();
                return;
            }
            try {
                Uri uri = Uri.parse("market://details?id=" + this.context.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    // The rate dialog is dismissed only if the store activity starts; if nothing
                    // handles the intent, a toast appears and the dialog stays open.
                    this.context.startActivity(intent);
                    AppRaterNew.rateDialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.context, "Unable to find market app", 0).show();
                }
                // Runs whether or not the store opened, so a missing store app still records
                // ratedialog as true; other exceptions in this block are caught and ignored.
                AppRaterNew.prefs.saveString("ratedialog", "true");
            } catch (Exception e) {
            }
        }
    }

    static class RateClickListener implements View.OnClickListener {
        public final Context context;

        public RateClickListener(Context context) {
            this.context = context;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            Context context = this.context;
            // Written with commit before the rating is checked, so pressing rate records
            // ratingnotshow even when a low rating simply closes the dialog.
            context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("ratingnotshow", true).commit();
            // No stars chosen (0) count as below 4.
            if (AppRaterNew.selectedRating < 4.0f) {
                AppRaterNew.rateDialog.dismiss();
                return;
            }
            // A rating of 4 or more set through the rating listener has already requested the
            // store there, so this path requests it a second time.
            try {
                Uri uri = Uri.parse("market://details?id=" + this.context.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    this.context.startActivity(intent);
                    AppRaterNew.rateDialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.context, "Unable to find market app", 0).show();
                }
                // As in the rating listener, ratedialog is saved as true even when no store app
                // was found.
                AppRaterNew.prefs.saveString("ratedialog", "true");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Behaves like the close button: it dismisses the main dialog and records nothing.
     */
    static class NoClickListener implements View.OnClickListener {

        public NoClickListener() {
        }

        @Override
        public void onClick(View view) {
            AppRaterNew.rateDialog.dismiss();
        }
    }
}
