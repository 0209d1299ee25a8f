/*
 * Stands in for Google Play Billing Library 3.x (com.android.billingclient:billing), whose 3.x API
 * is not served and whose Play service is not here. Only the members the app calls.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
