/*
 * Static helpers that place or remove one media object through a PipMediaBuildHelper. They leave
 * the helper untouched when the host has no virtual view.
 */
package com.alvaza.utils.internal.editing;

import com.alvaza.annotation.Option;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.internal.PipMediaBuildHelper;

public class MediaInsertHelper {


    public static void addMediaAt(ViewHost host, PipMediaBuildHelper pm, MediaObject media, @Option int option, boolean needRefreshList) {
        if (media == null || host.getVirtualView() == null)
            return;


        VisualM insertAt = pm.getNextVisual(media);

        // Codes other than 0, 1 or 2 fall back to 0, so an option of 5 is placed as option 0.
        if (option != 0 && option != 1 && option != 2)
            option = 0;

        // When there is no following visual, the host's insert point for code 2 is the anchor.
        pm.placeObject(media, insertAt != null ? insertAt : host.getInsertAt(2), false,
                option, needRefreshList);
    }

    public static void removeMedia(ViewHost host, PipMediaBuildHelper pm, MediaObject media) {
        if (media != null && host.getVirtualView() != null) {

            pm.removeObject(media, false);
            media.getInternalObj().release();
        }

        // Runs even without a virtual view, so the mask caption is still removed for any non-null
        // media.
        if (null != media) {
            removeCaption(media);
        }
    }


    public static void removeCaption(MediaObject object) {
        if ((null != object) && (null != object.getMaskObject())
                && (null != object.getMaskObject().getCaption())) {
            object.getMaskObject().getCaption().removeListLiteObject();
        }

    }
}
