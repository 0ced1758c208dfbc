/*
 * Callback told true or false as the billing connection changes.
 */
package videomedia.iap;

public interface BillingClientConnectionListener {
    void onConnectionChanged(boolean isConnected);
}
