// Stand-in for FaceUnity's licence file (authpack), issued to the app's maker and not to be had
// here: it holds no key, so the FaceUnity beauty engine refuses it.
package videomedia.photovideomaker.Utils;

public class authpack {
    public static byte[] getAuthPack() {
        return new byte[0];
    }
}
