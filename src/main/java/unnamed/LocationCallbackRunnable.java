/*
 * Delivers a location result to a fetch callback when run. Cases 0 and 1 behave the same: they
 * pass the first Address of a list with a null Location. Any other caseId passes a Location with a
 * null Address. A null callback makes run do nothing.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

import java.util.List;

public final class LocationCallbackRunnable implements Runnable {
    public final int caseId;
    public final LocationHelper.FetchCallback callback;
    public final Object result;

    public LocationCallbackRunnable(LocationHelper.FetchCallback fetchCallback, Object obj, int i) {
        this.caseId = i;
        this.callback = fetchCallback;
        this.result = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                LocationHelper.FetchCallback callback = this.callback;
                // When a callback is set, the list must hold at least one Address, because get(0)
                // on an empty list throws.
                List list = (List) this.result;
                if (callback != null) {
                    callback.locationFetched((Address) list.get(0), null);
                    return;
                }
                return;
            case 1:
                LocationHelper.FetchCallback callback2 = this.callback;
                List list2 = (List) this.result;
                if (callback2 != null) {
                    callback2.locationFetched((Address) list2.get(0), null);
                    return;
                }
                return;
            default:
                LocationHelper.FetchCallback callback3 = this.callback;
                Location location = (Location) this.result;
                if (callback3 != null) {
                    callback3.locationFetched(null, location);
                    return;
                }
                return;
        }
    }
}
