/*
 * Declares the data-binding class for the fragment_today layout. It exposes the RecyclerView and
 * the TodayViewModel variable that a subclass binds and getViewModel returns. The shorter inflate
 * overload supplies the default component and forwards to inflateInternal, which inflates
 * R.layout.fragment_today and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.oxcalendar.R;
import today.TodayViewModel;

public abstract class FragmentTodayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected TodayViewModel mViewModel;

  protected FragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable TodayViewModel viewModel);

  @Nullable
  public TodayViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_today, root, attachToRoot, component);
  }
}
