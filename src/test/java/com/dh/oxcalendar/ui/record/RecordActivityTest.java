/*
 * Tests RecordActivity under Robolectric. open() builds the calendar's intent, drives the activity
 * through setup() and then calls TestSupport.idle before returning it. Each test starts after
 * TestSupport.reset. The banner test opens the same goal twice, before and after the ads-removed
 * preference is set. The error test reads the latest dialog's message through error().
 */
package com.dh.oxcalendar.ui.record;

import static com.dh.oxcalendar.TestSupport.DAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.dao.PreferenceStore;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.TestSupport;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The record screen opened with the calendar's intent: its banner and its error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    @Before
    public void clean() {
        TestSupport.reset();
    }

    private static RecordActivity open(int infoId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RecordActivity.class);
        // An id of 0 sends no extras at all, which is how the first error case is reached; any
        // other id sends both INFO_ID and today's DATE.
        if (infoId != 0) {
            intent.putExtra("INFO_ID", infoId).putExtra("DATE", TestSupport.today());
        }
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void theBannerShowsUnlessAdsAreRemoved() {
        int id = TestSupport.addInfo("달리기", TestSupport.today(), TestSupport.today() + 9 * DAY, 1);
        ViewGroup ads = open(id).findViewById(R.id.adsContainer);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(ads.getChildAt(0) instanceof AdView);

        PreferenceStore.INSTANCE.setAdsRemoved(true);
        // A fresh activity is opened after the preference changes, so the banner's visibility is
        // checked at creation. The container must then be GONE and hold no AdView.
        ads = open(id).findViewById(R.id.adsContainer);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }

    private static String error() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the message TextView of a platform-styled AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void missingExtrasOrAMissingGoalShowAnError() {
        RecordActivity activity = open(0);
        assertEquals("오류가 발생했습니다. 다시 시도해 주세요", error());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(activity.isFinishing());

        // This test never adds a goal, so id 42 names no goal and a different message is expected.
        open(42);
        assertEquals("존재하지 않는 목표입니다", error());
    }
}
