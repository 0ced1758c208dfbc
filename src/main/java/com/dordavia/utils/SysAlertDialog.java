package com.dordavia.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordavia.ui.HorizontalProgressDialog;
import com.dordavia.ui.ShareDialog;

/**
 * Shows the app's common dialogs. Every show* method shows the dialog before returning it.
 */
public final class SysAlertDialog {
    private static ProgressDialog loadingDialog;

    private SysAlertDialog() {
    }

    /** A two-button dialog; an empty title is left out, a null listener just closes it. */
    public static AlertDialog showAlertDialog(Context context, String title, String message,
                                              String negativeText, DialogInterface.OnClickListener negativeListener,
                                              String positiveText, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** A horizontal progress dialog with a message; the listener hears when it goes away. */
    public static HorizontalProgressDialog showHoriProgressDialog(Context context, String message,
                                                                  boolean indeterminate, boolean cancelable,
                                                                  DialogInterface.OnDismissListener listener) {
        HorizontalProgressDialog dialog = new HorizontalProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(listener);
        dialog.show();
        return dialog;
    }

    /** The export progress dialog of the share flow. */
    public static ShareDialog shareOneDialog(Context context, String message, boolean cancelable) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /** One shared, non-cancelable loading spinner; a second call replaces the first. */
    public static void showLoadingDialog(Context context, int messageId) {
        cancelLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(context.getString(messageId));
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void cancelLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /** A message that hides itself: a toast for duration (a Toast.LENGTH_* value). */
    public static void showAutoHideDialog(Context context, String title, String message, int duration) {
        String text = TextUtils.isEmpty(title) ? message : title + "\n" + message;
        Toast.makeText(context, text, duration).show();
    }
}
