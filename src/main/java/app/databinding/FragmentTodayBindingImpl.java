/*
 * Binds the TodayViewModel's records LiveData to the fragment's RecyclerView. setViewModel and
 * LiveData notifications set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes and clears those bits, re-registers the observer on the current view
 * model's records and hands the list to ViewBindings.setAdapterItems. The bits are 0x1 for a
 * records change, 0x2 for a new view model and 0x4 for a full rebind, and any of them triggers the
 * same work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.ui.ViewBindings;
import today.TodayViewModel;
import calendar2.RecordInfo;
import calendar2.Record;
import kotlin.Pair;

import java.util.List;

public class FragmentTodayBindingImpl extends FragmentTodayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // emptyText has an id but no binding expression, so it is found by id and placed in slot 2
        // of the three-slot bindings array.
        sViewsWithIds.put(R.id.emptyText, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the records LiveData, tracked as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted, as the view model; any other id returns false so the caller
        // knows this layout has no such variable.
        if (16 == variableId) {
            setViewModel((TodayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecords((MutableLiveData<List<Pair<RecordInfo, Record>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecords(MutableLiveData<List<Pair<RecordInfo, Record>>> ViewModelRecords, int fieldId) {
        // fieldId 0 is what the LiveData observer reports for a new value; the list itself is
        // reread in the next executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TodayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Raises property id 16 for listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TodayViewModel viewModel = mViewModel;
        java.util.List<Pair<RecordInfo, Record>> viewModelRecordsValue = null;
        LiveData<java.util.List<Pair<RecordInfo, Record>>> viewModelRecords = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read TodayViewModel.records
                    viewModelRecords = viewModel.getRecords();
                }
                // Moves the observer to the current records LiveData, or drops it for null;
                // updates arrive only once a lifecycle owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelRecords);


                if (viewModelRecords != null) {
                    // read TodayViewModel.records.getValue()
                    viewModelRecordsValue = viewModelRecords.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null list reaches setAdapterItems when the view model or its value is absent.
            ViewBindings.setAdapterItems(this.recyclerView, viewModelRecordsValue);
        }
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

}
