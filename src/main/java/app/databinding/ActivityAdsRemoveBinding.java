package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * View fields of the remove-ads screen: a button, progress bar, toolbar and two text views; the text
 * views are accepted but not kept.
 */
public abstract class ActivityAdsRemoveBinding extends ViewDataBinding {
  /**
   * The three view fields are final and assigned once, after the base constructor has run; none of
   * them is checked for null here.
   */
  public final Button button;

  public final ProgressBar progress;

  public final Toolbar toolbar;

  /**
   * textView3 and textView4 are accepted only to match the constructor shape and are dropped.
   */
  protected ActivityAdsRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ProgressBar progress, TextView textView3, TextView textView4,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.progress = progress;
    this.toolbar = toolbar;
  }

}
