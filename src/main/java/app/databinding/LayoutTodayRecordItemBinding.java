/*
 * Base data binding for a today-record row. It exposes the delete button, icon and three text
 * views, and holds the position and TodayViewModel variables that the abstract setters fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTodayRecordItemBinding extends ViewDataBinding {
  public final ImageButton deleteButton;

  public final ImageView icon;

  public final TextView titleView;

  public final TextView valueView;

  public final TextView hintView;

  /**
   * Index into the view model's record list; the concrete binding treats null as 0.
   */
  protected Integer mPosition;

  protected today.TodayViewModel mViewModel;

  protected LayoutTodayRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, ImageView icon, TextView titleView, TextView valueView,
      TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.icon = icon;
    this.titleView = titleView;
    this.valueView = valueView;
    this.hintView = hintView;
  }

  public abstract void setPosition(Integer position);

  public abstract void setViewModel(today.TodayViewModel viewModel);
}
