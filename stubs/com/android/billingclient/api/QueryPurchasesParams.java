// Stand-in for Play Billing's com.android.billingclient.api.QueryPurchasesParams (not served here).
package com.android.billingclient.api;

/** The stand-in owns no purchase of any type, so the type asked for is not kept. */
public final class QueryPurchasesParams {
    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
