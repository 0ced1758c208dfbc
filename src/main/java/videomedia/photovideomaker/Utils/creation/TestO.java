package videomedia.photovideomaker.Utils.creation;

/**
 * No-op implementation: reset does nothing and getTitle yields no value.
 */
public class TestO implements TimelineObject {
	@Override
	public final void reset() {
	}

	@Override
	public final void getTitle() {

	}
}
