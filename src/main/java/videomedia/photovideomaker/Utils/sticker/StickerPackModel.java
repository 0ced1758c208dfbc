/*
 * Serializable data for one pack row: an id (which the adapter also shows as the title), an icon
 * URL and sticker count text.
 */
package videomedia.photovideomaker.Utils.sticker;

import java.io.Serializable;

public class StickerPackModel implements Serializable {

    public String packId, iconUrl, stickerCount;

    public StickerPackModel(String packId, String iconUrl, String stickerCount) {
        this.packId = packId;
        this.iconUrl = iconUrl;
        this.stickerCount = stickerCount;
    }
}
