package unnamed;

import android.location.Address;
import android.location.Location;

/** Fetches the device's location; results reach a LocationListener. */
public final class LocationFetcher {
    private LocationFetcher() {
    }

    public interface LocationListener {
        void locationFetched(Address address, Location location);
    }
}
