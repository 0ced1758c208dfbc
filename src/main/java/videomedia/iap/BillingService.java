package videomedia.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import videomedia.photovideomaker.Utils.SubscriptionActivity;

/**
 * Play Billing for the app's subscriptions. The lists kept by IBillingService hear the outcomes, on
 * the main thread: connectionListeners (BillingClientConnectionListener) the connection state,
 * purchaseListeners (PurchaseServiceListener) whether a purchase flow completed or failed, and
 * subscriptionListeners (SubscriptionServiceListener) the subscription state. Both kinds of service
 * listener receive the product details.
 *
 * SubscriptionServiceListener is told onSubscriptionRestored for a subscription found owned by
 * queryPurchases, onSubscriptionPurchased for one just bought through a purchase flow, and
 * onSubscriptionCancelled when queryPurchases finds none owned.
 */
public class BillingService extends IBillingService implements PurchasesUpdatedListener {
    private static final String TAG = "GoogleBillingService";

    /** Details of every product received so far, by product id. */
    @NotNull
    public final Map<String, ProductDetails> productDetailsMap = new HashMap<>();

    private final List<String> subscriptionIds;
    private final BillingClient billingClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;
    private boolean connecting;
    /** A purchase check asked for before the connection was ready runs once it is. */
    private boolean purchaseCheckPending;

    public BillingService(@NotNull Context context, @NotNull List<String> subscriptionIds) {
        this.subscriptionIds = subscriptionIds;
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Connects unless connected or connecting; on success the subscriptions' details are queried.
     * When already connected the details are queried again, so listeners added since hear them.
     */
    @Override
    public void startConnection() {
        if (connected) {
            queryProductDetails(null);
        }
        if (connected || connecting) {
            return;
        }
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                connecting = false;
                connected = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
                Log.d(TAG, "onBillingSetupFinished: " + result.getResponseCode() + " " + result.getDebugMessage());
                notifyConnection(connected);
                if (connected) {
                    queryProductDetails(null);
                    if (purchaseCheckPending) {
                        queryPurchases();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connecting = false;
                connected = false;
                notifyConnection(false);
            }
        });
    }

    /** A null productId queries every subscription this service was made for. */
    @Override
    public void queryProductDetails(@Nullable String productId) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productId == null ? subscriptionIds : Collections.singletonList(productId)) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(params, (result, detailsList) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "queryProductDetails: " + result.getResponseCode() + " " + result.getDebugMessage());
                return;
            }
            for (ProductDetails details : detailsList) {
                productDetailsMap.put(details.getProductId(), details);
            }
            Map<String, ProductDetails> snapshot = new HashMap<>(productDetailsMap);
            mainHandler.post(() -> {
                for (Object listener : copy(purchaseListeners)) {
                    ((PurchaseServiceListener) listener).onProductDetailsReceived(snapshot);
                }
                for (Object listener : copy(subscriptionListeners)) {
                    ((SubscriptionServiceListener) listener).onProductDetailsReceived(snapshot);
                }
            });
        });
    }

    /**
     * Checks which subscriptions the user owns: each one bought is reported as restored, and when
     * there is none the subscription is reported cancelled. Waits for the connection if needed.
     */
    public void queryPurchases() {
        if (!connected) {
            purchaseCheckPending = true;
            startConnection();
            return;
        }
        purchaseCheckPending = false;
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(params, (result, purchases) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "queryPurchases: " + result.getResponseCode() + " " + result.getDebugMessage());
                return;
            }
            List<Purchase> owned = new ArrayList<>();
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    acknowledge(purchase);
                    owned.add(purchase);
                }
            }
            mainHandler.post(() -> {
                for (Object listener : copy(subscriptionListeners)) {
                    SubscriptionServiceListener subscriptionListener = (SubscriptionServiceListener) listener;
                    if (owned.isEmpty()) {
                        subscriptionListener.onSubscriptionCancelled();
                    }
                    for (Purchase purchase : owned) {
                        subscriptionListener.onSubscriptionRestored(purchase);
                    }
                }
            });
        });
    }

    /** Opens Play's purchase sheet for the product's first offer; the outcome arrives in onPurchasesUpdated. */
    @Override
    public void launchSubscriptionFlow(@NotNull SubscriptionActivity activity, @NotNull ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            Log.d(TAG, "launchSubscriptionFlow: no offer for " + productDetails.getProductId());
            notifyPurchase(false);
            return;
        }
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offers.get(0).getOfferToken())
                .build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "launchSubscriptionFlow: " + result.getResponseCode() + " " + result.getDebugMessage());
            notifyPurchase(false);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            // USER_CANCELED when the user closed the sheet; nothing was bought.
            Log.d(TAG, "onPurchasesUpdated: " + result.getResponseCode() + " " + result.getDebugMessage());
            notifyPurchase(false);
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            acknowledge(purchase);
            mainHandler.post(() -> {
                for (Object listener : copy(subscriptionListeners)) {
                    ((SubscriptionServiceListener) listener).onSubscriptionPurchased(purchase);
                }
            });
            notifyPurchase(true);
        }
    }

    /** Play refunds a subscription that is not acknowledged within three days. */
    private void acknowledge(Purchase purchase) {
        if (purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, result ->
                Log.d(TAG, "acknowledgePurchase: " + result.getResponseCode() + " " + result.getDebugMessage()));
    }

    private void notifyConnection(boolean isConnected) {
        mainHandler.post(() -> {
            for (Object listener : copy(connectionListeners)) {
                ((BillingClientConnectionListener) listener).onConnectionChanged(isConnected);
            }
        });
    }

    private void notifyPurchase(boolean completed) {
        mainHandler.post(() -> {
            for (Object listener : copy(purchaseListeners)) {
                if (completed) {
                    ((PurchaseServiceListener) listener).onPurchaseCompleted();
                } else {
                    ((PurchaseServiceListener) listener).onPurchaseFailed();
                }
            }
        });
    }

    /** Listeners may remove themselves while being told, so each round walks a copy. */
    private static List<Object> copy(List<?> listeners) {
        return new ArrayList<>(listeners);
    }
}
