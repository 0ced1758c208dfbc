/*
 * Marker interface that declares no methods.
 */
package videomedia.photovideomaker.Utils.creation;

public interface TimelineObjectClickListener {
}
