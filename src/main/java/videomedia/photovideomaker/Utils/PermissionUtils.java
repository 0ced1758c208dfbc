/*
 * Declares an empty class with no fields or methods.
 */
package videomedia.photovideomaker.Utils;

public class PermissionUtils {
}
