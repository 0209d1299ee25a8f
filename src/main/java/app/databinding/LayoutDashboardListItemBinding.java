/*
 * Declares the data-binding class for a dashboard chart card. Public final fields expose the bar
 * chart, the card's text views and the previous and next buttons. Two abstract setters accept the
 * ChartData and DashboardViewModel that the subclass binds and stores in mChartData and
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import calendar2.ChartData;
import app.ui.list.DashboardViewModel;

/**
 * Chart card for one goal; only the views below are public, the containers passed in are not
 * kept.
 */
public abstract class LayoutDashboardListItemBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Card data set through setChartData. The subclass reads it both to fill the views and to pass
   * to the view model on a button click.
   */
  protected ChartData mChartData;

  protected DashboardViewModel mViewModel;

  /**
   * Arguments are matched by position, so this parameter order must match the order of the
   * subclass's casts from the bindings array.
   */
  protected LayoutDashboardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, BarChart chart, LinearLayout container, TextView titleText,
      TextView subtitleText, ImageButton previousButton, TextView summaryText,
      LinearLayout leftContainer, TextView firstText, LinearLayout rightContainer,
      TextView valueText, TextView footerText, ImageButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.firstText = firstText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.previousButton = previousButton;
    this.valueText = valueText;
    this.nextButton = nextButton;
  }

  public abstract void setChartData(@Nullable ChartData chartData);

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
