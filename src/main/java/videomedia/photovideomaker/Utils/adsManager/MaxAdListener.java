/*
 * Marker interface that declares no methods.
 */
package videomedia.photovideomaker.Utils.adsManager;

public interface MaxAdListener {
}
