/*
 * Exports a single media object to a file with a private EnhanceVideoEditor and passes progress
 * and the result to an ExportListener. The editor and the converted image object live until the
 * export-end callback, which releases both.
 */
package com.alvaza.utils.internal.export;

import android.content.Context;

import com.alvaza.VirtualVideo;
import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.VideoConfig;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.CollectionUtils;

public class SubtitleExporter {


    /**
     * 简单导出 视频
     */
    public static void exportVideo(Context context, MediaObject obj, String outputFile, final ExportListener listener) {
        // Converted once; this same object is configured, exported and finally released in the end
        // callback.
        final ImageObject vo = obj.getInternalObj().toImageObject();
        vo.setMode(VisualM.Mode.STATIC);
        if (vo instanceof VideoObject) {
            VideoObject videoObject = (VideoObject) vo;
            videoObject.setExportMode(true);
            videoObject.setForceSWDecoder(obj.isForceSWDecoder());
            videoObject.setSpeed(obj.getSpeed(), obj.getSpeedHoldPitch());
            videoObject.setSpeedCurvePoints(obj.getSpeedCurvePoints());
            // Trim is set only when start is before end, converted to milliseconds by
            // MiscUtils.s2ms. For example, 2 to 5 gives 2000 to 5000. Otherwise the full length is
            // kept.
            if (obj.getTrimStart() < obj.getTrimEnd())
                vo.setTrim(MiscUtils.s2ms(obj.getTrimStart()), MiscUtils.s2ms(obj.getTrimEnd()));
        } else {
            // A non-video object takes only the speed.
            vo.setSpeed(obj.getSpeed());
        }
        final EnhanceVideoEditor editor = new EnhanceVideoEditor();
        editor.addMedia(vo);
        VideoConfig config = new VideoConfig();
        // Reads the source's media info into config, whose video and audio settings drive the
        // export.
        VirtualVideo.getMediaInfo(vo.getPath(), config);
        EnhanceVideoEditor.ExportCallback listener1 = new EnhanceVideoEditor.ExportCallback() {
            // Set once the listener asks to stop, so cancelExport is requested only once and later
            // progress is ignored.
            private boolean mist;

            @Override
            public void onExportStart(EnhanceVideoEditor sender) {
                if (listener != null)
                    listener.onExportStart();
            }

            @Override
            public void onExportProgress(EnhanceVideoEditor sender, int current, int total) {
                if (mist)
                    return;
                if (listener != null && !listener.onExporting(current, total)) {
                    mist = true;
                    editor.cancelExport();
                }
            }

            @Override
            public void onExportEnd(EnhanceVideoEditor sender, int ret) {
                // The editor is released before the listener is told, and the image object only
                // afterwards.
                editor.release();
                if (listener != null) {
                    // Success passes the editor's code with 0; failure passes -101 as the result
                    // and the editor's code as the second argument.
                    if (CollectionUtils.isSuccess(ret))
                        listener.onExportEnd(ret, 0, null);
                    else
                        listener.onExportEnd(-101, ret, null);
                }
                vo.release();

            }
        };
        editor.export(outputFile, config.getVideoConfiguration(), config.getAudioConfiguration(), listener1, -1.0F, false, "");
    }


}
