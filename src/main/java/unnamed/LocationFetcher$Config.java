package unnamed;

/** LocationFetcher's settings: the fetch mode (0 is the default). */
public final class LocationFetcher$Config {
    public static int mode;

    private LocationFetcher$Config() {
    }
}
