/*
 * Builds the main screen from its binding, wires the drawer toggle to the toolbar, and on each
 * drawer choice closes the drawer and replaces the container's fragment with a new one. The
 * settings entry opens SettingsActivity for a result instead, and any return from it rebuilds this
 * activity. generatedComponent creates Hilt's ActivityComponentManager on first use, and the
 * injected fragments' components are built from it.
 */
package com.dh.oxcalendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.calendar.ScheduleTabsFragment;
import app.dao.PreferenceStore;
import app.databinding.ActivityNavigationBinding;
import app.theme.ThemeHelper;
import app.ui.list.InfoListFragment;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.settings.SettingsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import today.TodayFragment;

/**
 * The main screen: a drawer that switches between the goal tabs, today's list and the dashboard
 * and opens the settings, with the banner below unless ads are removed. Hosts the screens'
 * injected fragments.
 */
public final class NavigationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Request code that lets onActivityResult recognise the return from settings.
     */
    private static final int REQUEST_SETTINGS = 12003;
    private ActivityNavigationBinding binding;
    private ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ActivityComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.INSTANCE.applyTheme(this);
        super.onCreate(savedInstanceState);
        this.binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.binding.drawerLayout, this.binding.toolbar,
                R.string.drawer_open, R.string.drawer_close);
        this.binding.drawerLayout.addDrawerListener(toggle);
        // Syncs the toggle's icon with whether the drawer is open, after the listener is attached.
        toggle.syncState();
        this.binding.navigationView.setNavigationItemSelectedListener(item -> onDrawerItem(item));

        // The banner is created only when ads are not removed; its unit id comes from a string
        // resource, and loading starts once it is in the container.
        if (!PreferenceStore.INSTANCE.isAdsRemoved()) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_unit_key_main));
            this.binding.contentNavigation.adsContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and calling onDrawerItem would replace it with the start screen.
        if (savedInstanceState == null) {
            // The start screen is today's list or the goal tabs, as the preference says; the
            // drawer item is checked to match.
            int start = PreferenceStore.INSTANCE.isStartWithToday() ? R.id.nav_today : R.id.nav_calendar;
            this.binding.navigationView.setCheckedItem(start);
            onDrawerItem(this.binding.navigationView.getMenu().findItem(start));
        }
    }

    private boolean onDrawerItem(MenuItem item) {
        this.binding.drawerLayout.closeDrawers();
        if (item.getItemId() == R.id.nav_settings) {
            startActivityForResult(new Intent(this, SettingsActivity.class), REQUEST_SETTINGS);
            // Returning false leaves settings unchecked, so the current screen stays marked in the
            // drawer.
            return false;
        }
        Fragment fragment;
        if (item.getItemId() == R.id.nav_today) {
            fragment = new TodayFragment();
        } else if (item.getItemId() == R.id.nav_dashboard) {
            fragment = new InfoListFragment();
        } else {
            // Any other item, nav_calendar included, opens the goal tabs.
            fragment = new ScheduleTabsFragment();
        }
        // The goal tabs set the title from the selected goal; the other screens show their name.
        setTitle(item.getItemId() == R.id.nav_calendar ? getString(R.string.app_name) : item.getTitle());
        // Nothing goes on the back stack, so back leaves the activity instead of returning to the
        // previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }

    /** Settings may change the theme and the options the screens read: the screen is rebuilt. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTINGS) {
            // Recreated whatever resultCode is, so changes from settings are applied even when it
            // was closed with back.
            recreate();
        }
    }
}
