/*
 * A serializable record of one unlocked pack: its name, unlock timestamp and filter list, returned
 * by FilterDetailActivity.readSavedModel. The constructor replaces the initial empty list, so
 * passing null leaves filterInfos null.
 */
package videomedia.photovideomaker.Utils.filter;

import com.dordavia.model.WebFilterInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterSharedPrefrenceModel implements Serializable {

    public String timestamp;
    public String filterName;
    public ArrayList<WebFilterInfo> filterInfos = new ArrayList<>();

    public FilterSharedPrefrenceModel(String timestamp, String filterName, ArrayList<WebFilterInfo> filterInfos) {
        this.timestamp = timestamp;
        this.filterInfos = filterInfos;
        this.filterName = filterName;
    }
}
