/*
 * Stands in for Google Play Billing Library 3.x (com.android.billingclient:billing), whose 3.x API
 * is not served and whose Play service is not here. Only the members the app calls.
 */
package com.android.billingclient.api;

/** 0 = OK, 1 = USER_CANCELED. */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
