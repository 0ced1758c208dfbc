package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Holds the listener type through which the device's advertising id info is delivered. */
public final class AdvertisingIdLoader {
    private AdvertisingIdLoader() {
    }

    /** Receives the advertising id info, or null when it could not be read. */
    public interface Listener {
        void onAdvertisingIdInfo(AdvertisingIdClient.Info info);
    }
}
