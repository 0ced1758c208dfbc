/*
 * Abstract base for a billing service: subclasses supply connection start, product lookup and the
 * subscription purchase flow. This class owns three listener lists.
 */
package videomedia.iap;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import videomedia.photovideomaker.Utils.SubscriptionActivity;

public abstract class IBillingService {
    /**
     * All three lists are final, created empty and raw, so nothing checks the type of what is
     * added to them.
     */
    @NotNull
    public final ArrayList connectionListeners = new ArrayList<>();

    @NotNull
    public final ArrayList purchaseListeners = new ArrayList<>();

    @NotNull
    public final ArrayList subscriptionListeners = new ArrayList<>();

    public abstract void queryProductDetails(@Nullable String productId);

    public abstract void startConnection();

    public abstract void launchSubscriptionFlow(@NotNull SubscriptionActivity activity, @NotNull ProductDetails productDetails);
}
