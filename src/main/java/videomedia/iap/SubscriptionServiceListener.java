/*
 * Billing listener that adds callbacks for a subscription being purchased, restored or cancelled;
 * the first two receive the Purchase.
 */
package videomedia.iap;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionServiceListener extends BillingServiceListener {

    void onSubscriptionPurchased(@NotNull Purchase purchase);

    void onSubscriptionRestored(@NotNull Purchase purchase);

    void onSubscriptionCancelled();
}
