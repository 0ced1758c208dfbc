package videomedia.photovideomaker.Utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dordavia.manager.VideoMetadataRetriever;

import videomedia.photovideomaker.R;

/**
 * Shows, as soon as it is made, the compression settings for one video: output size (the video's
 * own to start with), bit rate, frame rate, hardware encoding and watermark. OK writes them into
 * the given ConfigData (a new one when null) and hands it to the listener; the listener also hears
 * when the dialog goes, whichever way.
 */
public class CompressConfigDialog {
    /** The retriever's keys for the frame size, as the home screen reads them. */
    private static final int KEY_WIDTH = 3;
    private static final int KEY_HEIGHT = 2;

    public CompressConfigDialog(Activity activity, ConfigDialogListener listener,
                                VideoMetadataRetriever retriever, ConfigData conf) {
        ConfigData data = conf != null ? conf : new ConfigData();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_compress_config);
        EditText width = dialog.findViewById(R.id.compress_width);
        EditText height = dialog.findViewById(R.id.compress_height);
        EditText bitRate = dialog.findViewById(R.id.compress_bitrate);
        EditText frameRate = dialog.findViewById(R.id.compress_framerate);
        CheckBox hwCode = dialog.findViewById(R.id.compress_hw);
        CheckBox watermark = dialog.findViewById(R.id.compress_watermark);

        width.setText(String.valueOf(parseInt(retriever.extractMetadata(KEY_WIDTH), data.videoWidth)));
        height.setText(String.valueOf(parseInt(retriever.extractMetadata(KEY_HEIGHT), data.videoHeight)));
        bitRate.setText(String.valueOf(data.bitRate));
        frameRate.setText(String.valueOf(data.frameRate));
        hwCode.setChecked(data.enableHWCode);
        watermark.setChecked(data.enableWatermark);

        dialog.setOnDismissListener(listener::onDismiss);
        dialog.findViewById(R.id.compress_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.compress_ok).setOnClickListener(v -> {
            // A field left empty or unreadable keeps its earlier value.
            data.videoWidth = parseInt(width.getText().toString(), data.videoWidth);
            data.videoHeight = parseInt(height.getText().toString(), data.videoHeight);
            try {
                data.bitRate = Double.parseDouble(bitRate.getText().toString().trim());
            } catch (NumberFormatException ignored) {
            }
            data.frameRate = parseInt(frameRate.getText().toString(), data.frameRate);
            data.enableHWCode = hwCode.isChecked();
            data.enableWatermark = watermark.isChecked();
            dialog.dismiss();
            listener.onConfirm(data);
        });
        dialog.show();
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
