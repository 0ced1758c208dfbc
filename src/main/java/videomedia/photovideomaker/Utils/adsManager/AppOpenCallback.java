/*
 * Single-method callback that receives one boolean when it is called.
 */
package videomedia.photovideomaker.Utils.adsManager;

public interface AppOpenCallback {
    void onAppOpenComplete(boolean z);
}
