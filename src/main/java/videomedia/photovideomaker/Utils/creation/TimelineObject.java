/*
 * Item contract for the timeline adapter: reset is called on every bind, and the title is
 * displayed.
 */
package videomedia.photovideomaker.Utils.creation;

public interface TimelineObject {
	 void reset();
	 String getTitle();
}
