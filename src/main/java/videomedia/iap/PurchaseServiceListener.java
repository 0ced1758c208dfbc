/*
 * Billing listener that adds success and failure callbacks for a purchase, and redeclares the
 * inherited product-details callback unchanged.
 */
package videomedia.iap;

import com.android.billingclient.api.ProductDetails;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface PurchaseServiceListener extends BillingServiceListener {

    void onPurchaseCompleted();

    void onPurchaseFailed();

    @Override
    void onProductDetailsReceived(@NotNull Map<String, ProductDetails> iapKeyPrices);
}
