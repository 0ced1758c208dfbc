/*
 * Holds the two callbacks of the compression settings dialog. Confirming turns the chosen
 * ConfigData into an SDK compression configuration and starts compressing the fixed videoPath. Any
 * dismissal clears the activity's compressDialogShown flag.
 */
package videomedia.photovideomaker.Utils

import android.content.DialogInterface
import android.os.Environment
import com.dordavia.SdkEntry
import com.dordavia.manager.CompressConfiguration
import videomedia.photovideomaker.Utils.dialog.ConfigData
import videomedia.photovideomaker.Utils.dialog.ConfigDialogListener

/**
 * Applies the dialog's compression settings, then compresses videoPath.
 */
class CompressConfirmCallback(
    private val activity: HomeActivity_New,
    private val videoPath: String
) :
    ConfigDialogListener {
    override fun onConfirm(data: ConfigData) {
        val sdkService = SdkEntry.getSdkService()
        // Without an SDK service the configuration step is skipped, but compression still starts.
        if (sdkService != null) {
            // Output is always written under DCIM/Photo Video Maker with Music on external
            // storage, whatever the dialog returned.
            sdkService.initCompressConfiguration(
                CompressConfiguration.Builder()
                    .enableHWCode(data.enableHWCode)
                    .setBitRate(data.bitRate)
                    .setFrameRate(data.frameRate)
                    .enableWatermark(data.enableWatermark)
                    .setWatermarkPosition(data.watermarkPosition)
                    .setVideoSize(data.videoWidth, data.videoHeight)
                    .setSavePath(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/DCIM/Photo Video Maker with Music/"
                    )
                    .get()
            )
        }
        // The result comes back through the activity's compressCallback, not through this object.
        SdkEntry.onCompressVideo(activity, videoPath, activity.compressCallback)
    }

    /**
     * Resets compressDialogShown whenever the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, confirmed or cancelled.
        activity.compressDialogShown = false
    }
}
