/*
 * Holds one font category from the server list: its name, its thumbnail URL and its item count as
 * text. TTFPackActivity.fetchPacks fills it in.
 */
package videomedia.photovideomaker.Utils.textTTF;

import java.io.Serializable;

public class TTFModel implements Serializable {
    public String categoryName;
    public String thumbUrl;
    public String count;

    public TTFModel(String categoryName, String thumbUrl, String count){
        this.categoryName=categoryName;
        this.thumbUrl=thumbUrl;
        this.count=count;

    }
}
