/*
 * Concrete data binding for the remove-ads screen. It maps the inflated layout's views into a
 * six-slot array, hands slots 1 to 5 to the parent's constructor and keeps slot 0 as the root. The
 * layout declares no variables and observes no fields, so a binding pass only clears the dirty
 * flag and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dh.oxcalendar.R;

/**
 * Binding for the remove-ads layout, whose root is a CoordinatorLayout in slot 0.
 */
public class ActivityAdsRemoveBindingImpl extends ActivityAdsRemoveBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // view id -> slot in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.textView3, 2);
    sViewsWithIds.put(R.id.textView4, 3);
    sViewsWithIds.put(R.id.progress, 4);
    sViewsWithIds.put(R.id.button, 5);
  }
  private final CoordinatorLayout mboundView0;

  public ActivityAdsRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root, puts the root in slot 0 and fills slots 1 to 5 from
    // sViewsWithIds; 6 is the array size and must exceed the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityAdsRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is reported as not set.
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set so the binding is pending before the constructor's invalidateAll
   * narrows the flag to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
