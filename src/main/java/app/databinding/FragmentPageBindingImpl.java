package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.calendar.CalendarViewModel;
import com.dh.oxcalendar.ui.ViewBindings;
import calendar2.CalendarRecord;

import java.util.List;

/**
 * Dirty bits: 0x1 day models LiveData changed, 0x2 view model replaced, 0x4 full rebind.
 */
public class FragmentPageBindingImpl extends FragmentPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set so the first pass binds everything even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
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
        if (16 == variableId) {
            setViewModel((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the day models LiveData registered in executeBindings; other ids are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModels((MutableLiveData<List<CalendarRecord>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModels(MutableLiveData<List<CalendarRecord>> ViewModelModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Flags are read and cleared under the lock, so a change arriving during this pass sets fresh
     * bits and schedules another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarViewModel viewModel = mViewModel;
        java.util.List<CalendarRecord> viewModelModelsValue = null;
        LiveData<java.util.List<CalendarRecord>> viewModelModels = null;

        // Any of the three bits rereads the LiveData, so replacing the view model moves the
        // observer to the new one's models.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read CalendarViewModel.models
                    viewModelModels = viewModel.getModels();
                }
                // Passing null when there is no view model drops the old observation.
                updateLiveDataRegistration(0, viewModelModels);


                if (viewModelModels != null) {
                    // read CalendarViewModel.models.getValue()
                    viewModelModelsValue = viewModelModels.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // list is null when either the view model or its value is missing, and setAdapterItems
            // receives that null.
            ViewBindings.setAdapterItems(this.recyclerView, viewModelModelsValue);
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
