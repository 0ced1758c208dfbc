/*
 * Carries a fetched address and location to a listener's locationFetched callback when run.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

public final class LocationFetchedRunnable implements Runnable {
    public final Address address;
    public final Location location;
    public final LocationFetcher.LocationListener listener;

    public LocationFetchedRunnable(LocationFetcher.LocationListener listener, Address address, Location location) {
        this.listener = listener;
        this.address = address;
        this.location = location;
    }

    @Override
    public final void run() {
        LocationFetcher.LocationListener listener = this.listener;
        Address address = this.address;
        Location location = this.location;
        // A null listener turns the run into a no-op; address and location are passed unchecked,
        // so either may arrive as null.
        if (listener != null) {
            listener.locationFetched(address, location);
        }
    }
}
