package unnamed;

import android.location.Address;
import android.location.Location;

/** Looks up where the device is; results reach a FetchCallback. */
public final class LocationHelper {
    private LocationHelper() {
    }

    /** The address, the raw location, or both, of a finished fetch; either may be null. */
    public interface FetchCallback {
        void locationFetched(Address address, Location location);
    }
}
