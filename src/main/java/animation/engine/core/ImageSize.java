package animation.engine.core;

/**
 * An image asset of a template: its id (the refId of the layers showing it), the folder and file
 * the exporter wrote it to, and its size in composition pixels.
 */
public class ImageSize {
    public String refId;
    public String dirName;
    public String fileName;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "ImageSize{" + refId + " " + dirName + fileName + " " + width + "x" + height + "}";
    }
}
