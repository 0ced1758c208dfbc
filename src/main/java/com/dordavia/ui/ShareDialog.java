package com.dordavia.ui;

import android.content.Context;

/** The export progress dialog of the share flow: a message over a horizontal progress bar. */
public class ShareDialog extends HorizontalProgressDialog {
    public ShareDialog(Context context) {
        super(context);
    }
}
