package unnamed;

/** Events of the caller window (WIC). */
public final class WicEvents {
    private WicEvents() {
    }

    public interface Listener {
        void onEvent(int event);
    }
}
