/*
 * Declares the typed view references and the view-model slot for the record screen's data-bound
 * layout, leaving setViewModel and the binding logic to a concrete subclass. The constructor
 * passes the binding component, root view and local field count up to ViewDataBinding, then keeps
 * eight of the views it receives as public final fields for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dh.oxcalendar.ui.record.RecordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRecordBinding extends ViewDataBinding {

    public final LinearLayout adsContainer;
    public final Button startButton;
    public final Button endButton;
    public final TextInputEditText inputEditText;
    public final Button saveButton;
    public final TextView dateTextView;
    public final TextView timeTextView;
    public final Toolbar toolbar;

    /**
     * Left for a subclass to read when it evaluates bindings; nothing here assigns it, so it stays
     * null until a subclass stores one.
     */
    protected RecordViewModel viewModel;

    /**
     * space, textInputLayout and timeButtonLayout are accepted for layout mapping only and are not stored as
     * fields.
     */
    protected ActivityRecordBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout adsContainer, Button startButton, Button endButton, TextInputEditText inputEditText, Space space, Button saveButton, TextInputLayout textInputLayout, TextView dateTextView, LinearLayout timeButtonLayout, TextView timeTextView, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.adsContainer = adsContainer;
        this.startButton = startButton;
        this.endButton = endButton;
        this.inputEditText = inputEditText;
        this.saveButton = saveButton;
        this.dateTextView = dateTextView;
        this.timeTextView = timeTextView;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses decide how a new view model is stored and when the layout is rebound.
     */
    public abstract void setViewModel(RecordViewModel viewModel);
}
