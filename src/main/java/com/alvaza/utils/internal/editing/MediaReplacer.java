/*
 * Treats the helper's first object as the single current media. It removes that object and places
 * the new one at the host's insert point for code 10.
 */
package com.alvaza.utils.internal.editing;

import com.alvaza.models.MediaObject;
import com.alvaza.utils.internal.PipMediaBuildHelper;

public class MediaReplacer {

    public static void replaceMedia(ViewHost host, PipMediaBuildHelper helper, MediaObject media) {
        if (host.getVirtualView() != null && helper.hasObjects()) {
            MediaObject remove = (MediaObject) helper.getObjectListAlias().get(0);
            // A null media only removes the current object. Passing the same object again skips
            // removal, but the object is still placed again below.
            if (media == null) {
                // remove it
                helper.removeObject(remove, true);
            } else {
                // replace it
                if (media != remove)
                    helper.removeObject(remove, true);
            }
        }
        // Placement happens even when there is no virtual view.
        if (media != null)
            helper.placeObject(media, host.getInsertAt(10), false,
                    0, true);
    }
}
