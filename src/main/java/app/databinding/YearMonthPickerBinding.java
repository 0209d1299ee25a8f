/*
 * View binding for the year and month picker dialog layout. inflate builds the view tree, and bind
 * finds the year and month NumberPickers and the cancel, confirm and today text views by id,
 * throwing if any is absent. The binding then gives direct access to those views and to the root
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dh.oxcalendar.R;

import androidx.viewbinding.ViewBindings;

public final class YearMonthPickerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final TextView todayButton;

  @NonNull
  public final NumberPicker yearPicker;

  private YearMonthPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull NumberPicker monthPicker,
      @NonNull TextView todayButton, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.monthPicker = monthPicker;
    this.todayButton = todayButton;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so root is the layout's own root even when attaching; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_year_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearMonthPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup records its id first, so a break reports exactly the view that failed; the order
    // decides which one is named if several are missing.
    missingId: {
      id = R.id.cancelButton;
      // Typed as TextView; the generic lookup casts, so a different widget type under this id
      // fails with ClassCastException.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.todayButton;
      TextView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new YearMonthPickerBinding((LinearLayout) rootView, cancelButton, confirmButton,
          monthPicker, todayButton, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
