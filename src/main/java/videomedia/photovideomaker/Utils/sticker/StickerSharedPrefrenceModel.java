/*
 * Serializable record of a saved pack: when it was downloaded, as text that the adapter passes to
 * Utils.hoursBetween, its pack id, and its style entries.
 */
package videomedia.photovideomaker.Utils.sticker;

import com.dordavia.model.StyleInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class StickerSharedPrefrenceModel implements Serializable {

    public String downloadTime, packId;
    public ArrayList<StyleInfo> styleInfos = new ArrayList<>();

    public StickerSharedPrefrenceModel(String downloadTime, String packId, ArrayList<StyleInfo> styleInfos) {
        this.styleInfos = styleInfos;
        this.downloadTime = downloadTime;
        this.packId = packId;
    }
}
