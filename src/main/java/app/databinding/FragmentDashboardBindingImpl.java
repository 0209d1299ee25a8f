/*
 * Keeps the dashboard RecyclerView's items in step with the list inside the view model's models
 * LiveData. Three bits in dirtyFlags record what changed: 0x1 a new list value, 0x2 a new view
 * model, 0x4 a full invalidate. setViewModel and onFieldChange set bits and request a rebind, and
 * executeBindings later takes and clears the flags under the lock, re-registers the observed
 * LiveData and pushes its current value to the adapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dh.oxcalendar.ui.ViewBindings;

import app.ui.list.DashboardViewModel;
import calendar2.ChartData;

/**
 * Binds the dashboard's chart data list to the RecyclerView. There is one observed field, slot 0,
 * the models LiveData.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor replaces this with 0x4 through invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentDashboardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings was asked for one view, so slot 0 holds the RecyclerView.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        // Clears the tag that mapBindings used to locate the view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops earlier bits, since 0x4 alone already forces
                // the full rebind.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, so the models LiveData is fetched and registered
            // again.
            dirtyFlags |= 0x2L;
        }
        // 16 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is reported back as not handled, so the caller can tell the variable does
        // not belong to this layout.
        if (16 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only one, registered in executeBindings for the models LiveData.
            case 0 :
                return onChangeViewModelModels((androidx.lifecycle.MutableLiveData<java.util.List<ChartData>>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeViewModelModels(androidx.lifecycle.MutableLiveData<java.util.List<ChartData>> ViewModelModels, int fieldId) {
        // Only a whole-value change marks the list dirty; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step, so a change arriving during the
        // rebind sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<ChartData>> viewModelModels = null;
        DashboardViewModel viewModel = mViewModel;
        java.util.List<ChartData> viewModelModelsValue = null;

        // 0x7 covers all three bits, so any change refetches; for example after construction and
        // setViewModel the flags are 0x4 | 0x2 = 0x6, and 0x6 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.models
                        viewModelModels = viewModel.getModels();
                    }
                    // With a null view model, viewModelModels is null and slot 0 is registered
                    // with null, so no LiveData is observed.
                    updateLiveDataRegistration(0, viewModelModels);


                    if (viewModelModels != null) {
                        // read viewModel.models.getValue()
                        viewModelModelsValue = viewModelModels.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or an unset LiveData value passes a null list to setAdapterItems.
            ViewBindings.setAdapterItems(this.recyclerView, viewModelModelsValue);
        }
    }
}
