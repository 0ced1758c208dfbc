/*
 * Empty class with no fields or methods.
 */
package videomedia.photovideomaker.Utils.creation;

public class Model_Video {
}
