/*
 * Callback that receives product details in a map keyed by string; the purchase and subscription
 * listeners extend it.
 */
package videomedia.iap;

import com.android.billingclient.api.ProductDetails;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface BillingServiceListener {

    void onProductDetailsReceived(@NotNull Map<String, ProductDetails> iapKeyPrices);
}
