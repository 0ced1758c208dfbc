// Stand-in for Play Billing's com.android.billingclient.api.AcknowledgePurchaseParams (not served here).
package com.android.billingclient.api;

/** The stand-in owns no purchase, so the token named here is never looked up. */
public final class AcknowledgePurchaseParams {
    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
