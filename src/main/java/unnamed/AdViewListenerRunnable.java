/*
 * When run, gives the owner's banner view the owner's ad listener, creating a DfpAdListener for
 * the owner on first use.
 */
package unnamed;

import com.google.android.gms.ads.BaseAdView;

public final class AdViewListenerRunnable implements Runnable {
    public final DfpAdOwner owner;

    @Override
    public final void run() {
        DfpAdOwner owner = this.owner;
        BaseAdView view = owner.adView;
        // The new listener is stored on the owner, so later runs set that same instance instead of
        // building another.
        if (owner.adListener == null) {
            owner.adListener = new DfpAdListener(owner);
        }
        view.setAdListener(owner.adListener);
    }

    public AdViewListenerRunnable(DfpAdOwner dfpAdOwner) {
        this.owner = dfpAdOwner;
    }
}
