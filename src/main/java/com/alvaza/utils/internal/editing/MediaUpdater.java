/*
 * Instance-based counterpart of the static media helpers. It holds a PipMediaBuildHelper and a
 * ViewHost and falls back to the host's insert point for code 9.
 */
package com.alvaza.utils.internal.editing;

import com.alvaza.annotation.Option;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.internal.PipMediaBuildHelper;

public class MediaUpdater {
    private PipMediaBuildHelper editor;
    private ViewHost host;

    public MediaUpdater(PipMediaBuildHelper helper, ViewHost host) {
        this.editor = helper;
        this.host = host;
    }


    /**
     * Synchronized on this instance only; removeMedia is not, so the two can run at once on
     * different threads.
     */
    public synchronized void updateMedia(MediaObject media, @Option int option, boolean needRefreshList) {// 更新素材

        if (media == null || host.getVirtualView() == null)
            return;
        VisualM insertAt = editor.getNextVisual(media);
        // Only options 0 and 1 are kept here; 2 becomes 0.
        if (option != 0 && option != 1)
            option = 0;
        if (insertAt != null)
            editor.placeObject(media, insertAt, false, option, needRefreshList);
        else
            editor.placeObject(media, host.getInsertAt(9), false, option, needRefreshList);
    }


    public void removeMedia(MediaObject media) {// 移除素材
        if (media != null && host.getVirtualView() != null) {
            editor.removeObject(media, true);
            media.getInternalObj().release();
        }
    }

}
