/*
 * Stands in for Google Play Billing Library 3.x (com.android.billingclient:billing), whose 3.x API
 * is not served and whose Play service is not here. Only the members the app calls.
 */
package com.android.billingclient.api;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The details are dropped; here every flow ends alike.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
