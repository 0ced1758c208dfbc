/*
 * Serializable record of an unlocked font pack: the time it was unlocked as text, the category
 * name it belongs to, and its fonts, read back through TTFActivity.loadModel.
 */
package videomedia.photovideomaker.Utils.textTTF;

import com.dordavia.model.TtfInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TTFSharedPrefrenceModel implements Serializable {
    /**
     * Passed to Utils.hoursBetween together with the current time formatted as MM/dd/yyyy
     * HH:mm:ss, and an empty value is treated as not unlocked.
     */
    public String updateTime;
    public String packId;
    /**
     * The empty initial list is replaced by whatever the constructor is given.
     */
    public ArrayList<TtfInfo> ttfInfos = new ArrayList<>();

    public TTFSharedPrefrenceModel(String updateTime, String packId, ArrayList<TtfInfo> ttfInfos) {
        this.ttfInfos = ttfInfos;
        this.updateTime = updateTime;
        this.packId = packId;
    }

}
