/*
 * Shows a year picker limited to 1970–2100 and a month picker limited to 1–12. The month is held
 * 0-based and displayed one higher. The constructor values only preset the pickers; the chosen
 * values go out through the three optional listeners. A listener that was never set is simply
 * skipped when its button is clicked.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.databinding.YearMonthPickerBinding;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks a year and a month (0-based, as Calendar counts them). Today and cancel close the dialog
 * themselves; the month-selected listener's caller closes it.
 */
public final class MonthPickerDialog extends DialogFragment {
    private final int year;
    private final int month;
    private Function0<Unit> cancelListener;
    private Function0<Unit> todayListener;
    private Function2<? super Integer, ? super Integer, Unit> monthSelectedListener;

    /**
     * The framework can recreate the fragment through this constructor. A recreated dialog then
     * shows the current year and month, and all three listeners are null.
     */
    public MonthPickerDialog() {
        this(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));
    }

    public MonthPickerDialog(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public final void setCancelListener(Function0<Unit> listener) {
        this.cancelListener = listener;
    }

    public final void setTodayListener(Function0<Unit> listener) {
        this.todayListener = listener;
    }

    public final void setMonthSelectedListener(Function2<? super Integer, ? super Integer, Unit> listener) {
        this.monthSelectedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        YearMonthPickerBinding binding = YearMonthPickerBinding.inflate(inflater, container, false);
        binding.yearPicker.setMinValue(1970);
        binding.yearPicker.setMaxValue(2100);
        binding.yearPicker.setValue(this.year);
        binding.monthPicker.setMinValue(1);
        binding.monthPicker.setMaxValue(12);
        // Converts 0-based to 1-based: month 0 (January) shows as 1, and month 11 as 12.
        binding.monthPicker.setValue(this.month + 1);
        binding.todayButton.setOnClickListener(view -> {
            if (this.todayListener != null) {
                this.todayListener.invoke();
            }
            // The dialog closes even when no listener is set.
            dismiss();
        });
        binding.cancelButton.setOnClickListener(view -> {
            if (this.cancelListener != null) {
                this.cancelListener.invoke();
            }
            dismiss();
        });
        binding.confirmButton.setOnClickListener(view -> {
            if (this.monthSelectedListener != null) {
                // Converts the month back to 0-based: a picker value of 12 is passed as 11.
                // Confirm does not dismiss the dialog.
                this.monthSelectedListener.invoke(binding.yearPicker.getValue(), binding.monthPicker.getValue() - 1);
            }
        });
        return binding.getRoot();
    }
}
