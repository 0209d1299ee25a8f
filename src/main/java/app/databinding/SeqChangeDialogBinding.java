/*
 * Declares the data-binding class for the layout_info_seq_change_dialog layout, exposing its
 * cancel and change buttons and its RecyclerView. inflate creates the view tree with no parent and
 * attaches nothing, leaving the caller to place the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.oxcalendar.R;

/**
 * Dialog binding; buttonsLayout and titleTextView come from the layout but are not kept as fields.
 */
public abstract class SeqChangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final RecyclerView recyclerView;

  protected SeqChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout, Button cancelButton, Button changeButton, RecyclerView recyclerView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.changeButton = changeButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SeqChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeqChangeDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater does not apply the root's own layout_ attributes, and false
    // keeps the root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_info_seq_change_dialog, null, false, component);
  }
}
