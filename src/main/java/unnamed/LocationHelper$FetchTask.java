package unnamed;

/** State of LocationHelper's running fetch (0 while none runs). */
public final class LocationHelper$FetchTask {
    public static int state;

    private LocationHelper$FetchTask() {
    }
}
