/*
 * Shows today's goals in a list bound to the injected view model, and answers the view model's
 * time-picker requests. Creating the view attaches the adapter, starts observing requests and
 * reloads the records. A picked time is written straight into the row's record object.
 */
package today;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentTodayBinding;

import calendar2.Record;

import com.dh.oxcalendar.ui.ViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.Calendar;

/**
 * The drawer's today list: today's goals, each to be marked O or X for today.
 */
public final class TodayFragment extends ViewModelFragment {
    public TodayViewModel viewModel;
    private FragmentTodayBinding binding;

    /** Sets the fragment's view model; the fragment component implements it. */
    public interface Injector {
        void inject(TodayFragment fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects only when no view model is set yet, so a fragment attached again keeps the one
        // it has.
        if (this.viewModel == null) {
            ((Injector) new FragmentComponentManager(this).generatedComponent()).inject(this);
        }
    }

    @Override
    public TodayViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentTodayBinding.inflate(inflater, container, false);
        // Binding and observer follow the view's lifecycle, so they stop when the view is
        // destroyed even while the fragment lives on.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel(this.viewModel);
        this.binding.recyclerView.setAdapter(new TodayAdapter(this.viewModel));
        this.viewModel.getTimePickerRequest().observe(getViewLifecycleOwner(), position -> showTimePicker(position));
        this.viewModel.loadRecords();
        return this.binding.getRoot();
    }

    /** Keeps the record's day and sets its hour and minute; saved with its O or X. */
    private void showTimePicker(int position) {
        // Takes the record object held in the current list at that position, so changing it
        // changes the row's record without a reload.
        Record record = this.viewModel.getRecords().getValue().get(position).getSecond();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(record.getDate());
        new TimePickerDialog(requireContext(), (picker, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // Only hour and minute change; the day, seconds and milliseconds of the old date stay.
            // Nothing is saved here: saveRecordValue stores the new time with the next O or X.
            record.setDate(calendar.getTimeInMillis());
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
