/*
 * Builds its layout in code: a vertical column of message text, a full-width horizontal bar and a
 * hidden Cancel button. The text and progress setters pass straight through to those views.
 * setOnCancelClickListener both shows and wires the button, and a null listener hides it again.
 */
package com.dordavia.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A message over a horizontal progress bar, with a Cancel button once a cancel listener is set. */
public class HorizontalProgressDialog extends Dialog {
    /** Hears the Cancel button; the dialog stays open, the listener decides. */
    public interface onCancelClickListener {
        void onCancel();
    }

    private final TextView message;
    private final ProgressBar progressBar;
    private final Button cancel;

    public HorizontalProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels; at density 2.0 this gives 32 px of padding on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        message = new TextView(context);
        // The horizontal style is what lets setMax and setProgress show as a filling bar; the
        // default ProgressBar style is a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setVisibility(View.GONE);
        root.addView(message);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(cancel);
        setContentView(root);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    /**
     * While true, the bar animates on its own and the progress value is not shown.
     */
    public void setIndeterminate(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
    }

    public void setOnCancelClickListener(onCancelClickListener listener) {
        cancel.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(listener == null ? null : v -> listener.onCancel());
    }
}
