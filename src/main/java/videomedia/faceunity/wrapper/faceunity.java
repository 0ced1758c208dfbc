/*
 * Initializing this class loads the native library nama through System.loadLibrary.
 */
package videomedia.faceunity.wrapper;

public class faceunity {
    static {
        System.loadLibrary("nama");
    }

    public static class FUImage {
    }
}
