/*
 * Drives the remove-ads screen under Robolectric, with the billing client told whether the product
 * is owned, and checks the stored ads-removed flag and the purchase button. The shared reset runs
 * both before and after each test, so neither the stored flag nor the owned product reaches
 * another test.
 */
package com.dh.oxcalendar.admobUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import app.dao.PreferenceStore;

import com.android.billingclient.api.BillingClient;
import com.dh.oxcalendar.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remove-ads purchase screen against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AdsRemoveActivityTest {
    @Before
    @After
    public void nothingOwned() {
        PreferenceStore.INSTANCE.removeKey("adsRemoved");
        BillingClient.setOwnedByTest("com.dh.removeads", false);
    }

    private static AdsRemoveActivity open() {
        AdsRemoveActivity activity = Robolectric.buildActivity(AdsRemoveActivity.class).setup().get();
        // Idling the main looper runs the callbacks the screen posted while starting; without it,
        // the flag and the button would still show their first state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withNothingOwnedThePurchaseFlowLeavesAdsOn() {
        AdsRemoveActivity activity = open();
        assertFalse(PreferenceStore.INSTANCE.isAdsRemoved());
        Button button = activity.findViewById(R.id.button);
        assertTrue(button.isEnabled());

        button.performClick();
        // The click's outcome arrives through posted callbacks, so the looper is drained again
        // before the snackbar is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceStore.INSTANCE.isAdsRemoved());
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("상품 구매에 실패했습니다.", snackbar.getText().toString());
    }

    @Test
    public void anOwnedPurchaseRemovesAds() {
        // Ownership is set before the screen opens, because the screen already reads it at
        // startup, stores the flag and disables the button.
        BillingClient.setOwnedByTest("com.dh.removeads", true);
        AdsRemoveActivity activity = open();
        assertTrue(PreferenceStore.INSTANCE.isAdsRemoved());
        Button button = activity.findViewById(R.id.button);
        assertEquals("광고는 이미 제거되어 있습니다.", button.getText().toString());
        assertFalse(button.isEnabled());
    }
}
