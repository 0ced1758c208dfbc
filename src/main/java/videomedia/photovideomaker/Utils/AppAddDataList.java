/*
 * Plain holder of five public string fields, with no behaviour.
 */
package videomedia.photovideomaker.Utils;

public class AppAddDataList {
    public String category;
    public String description;
    public String imageUrl;
    public String title;
    public String url;
}
