/*
 * Concrete binding for the seq change dialog. mapBindings fills a six-slot array from the root and
 * the five id-mapped views. The private constructor hands the buttons layout, the two buttons, the
 * recycler view and the title to the parent in that order. The layout has no variables or observed
 * fields, so setVariable and onFieldChange always return false and executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.oxcalendar.R;

/**
 * Binding for the seq change dialog layout; slot 0 of the bindings array is the root, slots 1 to 5 are
 * the views listed in sViewsWithIds.
 */
public class SeqChangeDialogBindingImpl extends SeqChangeDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // view id -> slot in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.buttonsLayout, 3);
    sViewsWithIds.put(R.id.cancelButton, 4);
    sViewsWithIds.put(R.id.changeButton, 5);
  }
  private final LinearLayout mRootLayout;

  public SeqChangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Views are resolved once here; a wrong type in any slot fails on the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SeqChangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Narrows the all-ones flag to 1 and schedules a pass, which only clears it.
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
      // True from construction until the first executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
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
   * Starts with every bit set so the binding counts as dirty before invalidateAll runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
