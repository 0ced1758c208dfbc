package videomedia.photovideomaker.Utils.dialog;

import android.content.DialogInterface;

/** What CompressConfigDialog tells its caller: the settings confirmed, and the dialog gone. */
public interface ConfigDialogListener {
    void onConfirm(ConfigData data);

    void onDismiss(DialogInterface dialog);
}
