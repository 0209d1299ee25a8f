/*
 * Form screen for adding or editing a goal. On create it injects its view model, binds the layout,
 * and either seeds the view model with a default goal or has it load the goal by id. The view
 * model drives the screen through LiveData. A start or end time it posts opens a date picker that
 * writes the picked day into the goal, and a saved id ends the activity with a result carrying
 * that id and the caller's position.
 */
package com.dh.oxcalendar.ui.info;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.dao.PreferenceStore;
import app.databinding.InfoFormBinding;
import app.theme.ThemeHelper;

import calendar2.RecordInfo;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.ui.ViewModelActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Calendar;

/**
 * Creates a goal (no extras) or edits the one given by KEY_INFO_ID; returns RESULT_OK with the
 * goal's KEY_INFO_ID and the KEY_POSITION it was given.
 */
public final class InfoActivity extends ViewModelActivity implements GeneratedComponentManager<Object> {
    public InfoViewModel viewModel;
    private ActivityComponentManager componentManager;

    /** Sets the activity's view model; the activity component implements it. */
    public interface Injector {
        void inject(InfoActivity activity);
    }

    /**
     * Creates the component manager on first use and keeps it, so later calls go through the same
     * manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ActivityComponentManager(this);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public InfoViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it applies is in place before
        // any view is inflated.
        ThemeHelper.INSTANCE.applyTheme(this);
        super.onCreate(savedInstanceState);
        ((Injector) generatedComponent()).inject(this);
        InfoFormBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        binding.setLifecycleOwner(this);
        binding.setViewModel(this.viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 0, also the default when the extra is absent, means a new goal, and the title reads add
        // or edit to match.
        int infoId = getIntent().getIntExtra("KEY_INFO_ID", 0);
        setTitle(infoId == 0 ? "목표 추가" : "목표 수정");
        if (!PreferenceStore.INSTANCE.isAdsRemoved()) {
            binding.adsContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_unit_key_main));
            binding.adsContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        // Each time the view model posts a time, a date picker opens at that day; a posted saved
        // id finishes the screen.
        this.viewModel.getStartTime().observe(this, time -> pickDate(time, true));
        this.viewModel.getEndTime().observe(this, time -> pickDate(time, false));
        this.viewModel.getSavedInfoId().observe(this, id -> finishWithResult(id));
        if (infoId == 0) {
            // A new goal starts from the default record; an existing one arrives later, when
            // loadInfo's query emits.
            this.viewModel.getSelectedInfo().setValue(RecordInfo.CREATOR.createDefault());
        } else {
            this.viewModel.loadInfo(infoId);
        }
    }

    /** The picked day, at midnight, becomes the goal's start or finish date. */
    private void pickDate(long time, boolean start) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // DatePicker months are zero-based like Calendar's, so they pass straight through; the
            // time is zeroed, so picking 5 March gives 5 March 00:00:00 local time.
            picked.set(year, month, day, 0, 0, 0);
            // getInstance carries the current milliseconds, which would otherwise end up in the
            // stored date.
            picked.set(Calendar.MILLISECOND, 0);
            RecordInfo info = this.viewModel.getSelectedInfo().getValue();
            if (start) {
                info.setStartDate(picked.getTimeInMillis());
            } else {
                info.setFinishDate(picked.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void finishWithResult(int infoId) {
        Intent intent = new Intent();
        intent.putExtra("KEY_INFO_ID", infoId);
        // Echoes the position the caller sent, or -1 when it sent none.
        intent.putExtra("KEY_POSITION", getIntent().getIntExtra("KEY_POSITION", -1));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the up button sets no result, so the caller receives RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
