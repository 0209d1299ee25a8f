/*
 * Robolectric tests of the app's start: the launcher opens the splash activity, the password lock
 * appears when a password is set, and then the main screen with its goal tabs, its empty state and
 * its ad banner. Each test clears preferences and the database first. It launches through
 * TestSupport and checks the activity the splash started next.
 */
package com.dh.oxcalendar;

import static com.dh.oxcalendar.TestSupport.DAY;
import static com.dh.oxcalendar.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.calendar.EmptyFragment;
import app.dao.PreferenceStore;

import com.dh.oxcalendar.ui.NavigationActivity;
import com.dh.oxcalendar.ui.password.PasswordActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launcher, password lock, main screen with the goal tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void clean() {
        TestSupport.reset();
    }

    @Test
    public void withoutPasswordTheMainScreenShowsTheEmptyState() {
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        // With no goals, the nested calendar container holds the EmptyFragment, and the title
        // falls back to the app name.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentById(R.id.container) instanceof EmptyFragment);
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
        // Without removed ads, the ads container holds one banner view.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.adsContainer)).getChildCount());
    }

    @Test
    public void withAdsRemovedTheMainScreenHasNoBanner() {
        PreferenceStore.INSTANCE.setAdsRemoved(true);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adsContainer)).getChildCount());
    }

    @Test
    public void thePasswordLockComesFirst() {
        PreferenceStore.INSTANCE.setPassword("1234");
        Activity splash = TestSupport.launch();
        PasswordActivity lock = TestSupport.next(splash, PasswordActivity.class);
        EditText pin = lock.findViewById(R.id.passwordEditText);
        // A wrong PIN shows the error as soon as it is typed, and the lock stays open.
        pin.setText("9999");
        assertEquals("비밀번호가 틀립니다", ((TextView) lock.findViewById(R.id.errorText)).getText().toString());
        assertTrue(!lock.isFinishing());
        pin.setText("1234");
        // The correct PIN finishes the lock as soon as it is typed, with no button press.
        assertTrue(lock.isFinishing());
        // The lock's result is handed back to the splash by hand; only then does the splash start
        // the main screen.
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent,
                shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
        idle();
        TestSupport.next(splash, NavigationActivity.class);
    }

    @Test
    public void goalTabsFollowTheirOrder() {
        long today = TestSupport.today();
        // 독서 has the lower seq, so it takes the first tab and gives the screen its title.
        TestSupport.addInfo("달리기", today, today + 9 * DAY, 2);
        TestSupport.addInfo("독서", today, today + 9 * DAY, 1);
        NavigationActivity main = TestSupport.next(TestSupport.launch(), NavigationActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("독서", tabs.getTabAt(0).getText().toString());
        assertEquals("달리기", tabs.getTabAt(1).getText().toString());
        assertEquals("독서", main.getTitle().toString());
    }
}
