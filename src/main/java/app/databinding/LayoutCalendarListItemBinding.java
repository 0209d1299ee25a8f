/*
 * Declares the data-binding class for one calendar list row. It exposes the subtitle, icon, value
 * and title views and holds the CalendarRecord and CalendarViewModel variables that a subclass
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calendar2.CalendarRecord;
import app.calendar.CalendarViewModel;

public abstract class LayoutCalendarListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  /**
   * The row's record, read both when binding the views and when the row is clicked.
   */
  protected CalendarRecord mDayInfo;

  protected CalendarViewModel mViewModel;

  protected LayoutCalendarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, ImageView iconImage, TextView valueText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.titleText = titleText;
  }

  public abstract void setDayInfo(@Nullable CalendarRecord dayInfo);

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);
}
