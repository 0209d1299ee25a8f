/*
 * Screen for one RecordInfo's record on one day, chosen by the INFO_ID and DATE intent extras.
 * onCreate binds the layout to the injected RecordViewModel, observes its message, status and date
 * LiveData, and starts loading with searchInfo. When the status reaches Done after a save or
 * delete, the activity finishes, returns the same two extras and tells App that this info's record
 * changed. If either extra is missing, it shows an error dialog instead.
 */
package com.dh.oxcalendar.ui.record;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.R;

import app.databinding.ActivityRecordBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Pair;
import kotlin.text.StringsKt;

import calendar2.Record;

import app.dao.PreferenceStore;

import app.theme.ThemeHelper;

public final class RecordActivity extends BaseRecordActivity {
    private ActivityRecordBinding binding;
    public RecordViewModel viewModel;
    private int infoId = -1;
    private long date = -1L;

    static {
        new Companion();
    }

    /**
     * Returns the INFO_ID and DATE that opened the screen. The App notification still runs because
     * finish() only schedules the close.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("INFO_ID", infoId);
        intent.putExtra("DATE", date);
        setResult(RESULT_OK, intent);
        finish();

        App.Companion.getInstance().notifyRecordChanged(infoId);
    }

    private static void onMessage(RecordActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    /**
     * Status starts as Processing, and LiveData delivers that current value as soon as the
     * observer is attached, so only a later Done finishes the screen.
     */
    private static void onStatus(RecordActivity activity, RecordViewModel.SaveStatus status) {
        if (status == RecordViewModel.SaveStatus.Done) {
            activity.finishWithResult();
        }
    }

    private static void onDate(RecordActivity activity, Long time) {
        activity.showTimePicker(time);
    }

    private void addAdBanner() {
        binding.adsContainer.setVisibility(View.VISIBLE);
        BaseAdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_unit_key_main));
        binding.adsContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens in 24-hour mode at the hour and minute of the given time, read in the device's default
     * time zone.
     */
    private void showTimePicker(long time) {
        TimePickerDialog.OnTimeSetListener listener =
                (picker, hourOfDay, minute) -> onTimeSet(this, time, picker, hourOfDay, minute);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        new TimePickerDialog(this, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
                .show();
    }

    /**
     * Keeps the day, seconds and milliseconds of time and replaces only hour and minute: 09:15:30
     * picked as 14:05 becomes 14:05:30 of the same day. The value is written into the Record
     * object the view model currently holds; nothing happens if no record has loaded yet.
     */
    private static void onTimeSet(RecordActivity activity, long time, TimePicker picker, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        long timeInMillis = calendar.getTimeInMillis();
        Record record = activity.getViewModel().getRecord().getValue();
        if (record != null) {
            record.setDate(timeInMillis);
        }
    }

    @Override
    public RecordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.INSTANCE.applyTheme(this);
        super.onCreate(savedInstanceState);

        ActivityRecordBinding recordBinding = DataBindingUtil.setContentView(this, R.layout.activity_record);
        recordBinding.setLifecycleOwner(this);
        recordBinding.setViewModel(getViewModel());
        binding = recordBinding;

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // -1 marks a missing extra. If either is absent, the screen shows only the error dialog
        // and never observes or loads anything.
        infoId = getIntent().getIntExtra("INFO_ID", -1);
        date = getIntent().getLongExtra("DATE", -1L);

        // A non-blank FROM_WIDGET extra is logged as the source of the open; null or blank skips
        // the event.
        String fromWidget = getIntent().getStringExtra("FROM_WIDGET");
        if (fromWidget != null && !StringsKt.isBlank(fromWidget)) {
            App.Companion.getInstance().logEvent("open_record", new Pair<>("from", fromWidget));
        }

        if (infoId != -1 && date != -1L) {
            setTitle(new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault()).format(date)
                    + "의 기록");

            if (!PreferenceStore.INSTANCE.isAdsRemoved()) {
                addAdBanner();
            }

            getViewModel().getMessage().observe(this, message -> onMessage(this, message));
            getViewModel().getStatus().observe(this, status -> onStatus(this, status));
            getViewModel().getDate().observe(this, time -> onDate(this, time));

            // Starts the chain that loads the info and then this day's record.
            getViewModel().searchInfo(infoId, date);
            return;
        }
        showErrorDialog("오류가 발생했습니다. 다시 시도해 주세요");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes without setting a result, so the caller gets RESULT_CANCELED, and
        // the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        private Companion() {}
    }
}
