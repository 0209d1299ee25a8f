/*
 * Declares the views and variables of a today-list row binding. LayoutTodayListItemBindingImpl
 * fills the view fields through this constructor and implements the setters and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import today.TodayViewModel;

public abstract class LayoutTodayListItemBinding extends ViewDataBinding {

    public final Button saveButton;
    public final TextInputEditText inputEditText;
    public final Button cancelButton;
    public final Button deleteButton;
    public final TextView titleTextView;

    /**
     * Boxed, so it may be null until setPosition is called.
     */
    protected Integer position;
    protected TodayViewModel viewModel;

    /**
     * textInputLayout is accepted for layout mapping only and is not stored.
     */
    protected LayoutTodayListItemBinding(Object bindingComponent, View view, int localFieldCount, Button saveButton, TextInputEditText inputEditText, Button cancelButton, TextInputLayout textInputLayout, Button deleteButton, TextView titleTextView) {
        // localFieldCount is the number of observable slots the subclass registers.
        super(bindingComponent, view, localFieldCount);
        this.saveButton = saveButton;
        this.inputEditText = inputEditText;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.titleTextView = titleTextView;
    }

    /**
     * The implementation stores the value, flags it dirty and requests a rebind.
     */
    public abstract void setPosition(Integer position);

    public abstract void setViewModel(TodayViewModel viewModel);
}
