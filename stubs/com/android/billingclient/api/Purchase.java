/*
 * Stands in for Google Play Billing Library 3.x (com.android.billingclient:billing), whose 3.x API
 * is not served and whose Play service is not here. Only the members the app calls.
 */
package com.android.billingclient.api;

import java.util.List;

/** Purchase state 1 = PURCHASED. */
public final class Purchase {
    private final String sku;
    private final int purchaseState;

    Purchase(String sku, int purchaseState) {
        this.sku = sku;
        this.purchaseState = purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
