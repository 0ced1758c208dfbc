package videomedia.photovideomaker.Utils.filter;

/**
 * One filter pack of the server's list: category_name, filter_name, total and cat_thumb, in the
 * order the list screens pass them. The thumbnail is read as thumbUrl by the store and as catThumb
 * by the picker.
 */
public class FilterPackModel {
    public String categoryName;
    public String filterName;
    public String total;
    public String thumbUrl;
    public String catThumb;

    public FilterPackModel(String categoryName, String filterName, String total, String thumb) {
        this.categoryName = categoryName;
        this.filterName = filterName;
        this.total = total;
        this.thumbUrl = thumb;
        this.catThumb = thumb;
    }
}
