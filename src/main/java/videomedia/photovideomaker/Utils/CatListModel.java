package videomedia.photovideomaker.Utils;

/**
 * A template category the server lists.
 */
public class CatListModel {
    public String name;
}
