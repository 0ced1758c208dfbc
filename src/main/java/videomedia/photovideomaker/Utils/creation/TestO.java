package videomedia.photovideomaker.Utils.creation;

/**
 * No-op implementation: reset does nothing and getTitle gives null.
 */
public class TestO implements TimelineObject {
	@Override
	public final void reset() {
	}

	@Override
	public final String getTitle() {
		return null;
	}
}
