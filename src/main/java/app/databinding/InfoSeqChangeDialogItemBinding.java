/*
 * Base data binding for one row of the seq change dialog, holding its move button and title text;
 * the static inflate methods expand the row layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dh.oxcalendar.R;

public abstract class InfoSeqChangeDialogItemBinding extends ViewDataBinding {
  public final ImageButton moveButton;

  public final TextView titleText;

  protected InfoSeqChangeDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton moveButton, TextView titleText) {
    // _localFieldCount goes to ViewDataBinding unchanged; the subclass supplies the views already
    // cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.moveButton = moveButton;
    this.titleText = titleText;
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent().
   */
  public static InfoSeqChangeDialogItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the three-argument form delegates
   * here.
   */
  @Deprecated
  public static InfoSeqChangeDialogItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed row layout; the result assumes the layout maps to this binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_info_seq_change_dialog_item, root, attachToRoot, component);
  }

}
