/*
 * Binds one CalendarRecord to a calendar row and forwards row clicks to the CalendarViewModel.
 * setDayInfo sets dirty bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. When 0x1 or 0x4
 * is set, executeBindings copies the record's label, memo, boundary label, colour, mark and
 * background resources and visibility into the views. The click listener is attached only on a
 * full rebind. The view model is never read while binding, only in onClick, so replacing it
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dh.oxcalendar.ui.ViewBindings;
import calendar2.CalendarRecord;
import app.calendar.CalendarViewModel;
import callback.ClickListenerImpl;

public class LayoutCalendarListItemBindingImpl extends LayoutCalendarListItemBinding implements ClickListenerImpl.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    /**
     * Click listener with source id 1 that calls back into onClick; it is created once and reused
     * by every rebind.
     */
    private final android.view.View.OnClickListener mCallback38;

    private long mDirtyFlags = -1L;

    public LayoutCalendarListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: the container at 0, then title, value, icon and subtitle at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCalendarListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so values change only through the setters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.itemContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.itemContainer.setTag(null);
        setRootTag(root);
        mCallback38 = new ClickListenerImpl(this, 1);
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
        // Id 7 routes to setDayInfo and 16 to setViewModel; an unknown id returns false.
        if (7 == variableId) {
            setDayInfo((CalendarRecord) variable);
        } else if (16 == variableId) {
            setViewModel((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void setDayInfo(@Nullable CalendarRecord DayInfo) {
        this.mDayInfo = DayInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarRecord dayInfo = mDayInfo;
        String dayInfoLabel = null;
        String dayInfoMemo = null;
        int dayInfoBackgroundRes = 0;
        String dayInfoColor = null;
        int dayInfoMarkRes = 0;
        String dayInfoBoundaryLabel = null;
        int dayInfoVisibility = 0;

        // 0x5 means dayInfo changed or a full rebind. A view model change alone skips every view
        // update: a pass with only 0x2 gives 0x2 & 0x5 = 0, so no setter runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null record the views get null text, resource id 0 and visibility 0,
                // which is View.VISIBLE.
                if (dayInfo != null) {
                    // read dayInfo.label
                    dayInfoLabel = dayInfo.getLabel();
                    // read dayInfo.backgroundRes
                    dayInfoBackgroundRes = dayInfo.getBackgroundRes();
                    // read dayInfo.memo
                    dayInfoMemo = dayInfo.getMemo();
                    // read dayInfo.boundaryLabel
                    dayInfoBoundaryLabel = dayInfo.getBoundaryLabel();
                    // read dayInfo.markRes
                    dayInfoMarkRes = dayInfo.getMarkRes();
                    // read dayInfo.color
                    dayInfoColor = dayInfo.getColor();
                    // read dayInfo.visibility
                    dayInfoVisibility = dayInfo.getVisibility();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The memo goes to subtitleText, the boundary label to valueText and the label to
            // titleText; swapping them changes the row layout.
            TextViewBindingAdapter.setText(this.subtitleText, dayInfoMemo);
            ViewBindings.setImageResourceId(this.iconImage, dayInfoMarkRes);
            TextViewBindingAdapter.setText(this.valueText, dayInfoBoundaryLabel);
            TextViewBindingAdapter.setText(this.titleText, dayInfoLabel);
            ViewBindings.setTextColorString(this.titleText, dayInfoColor);
            ViewBindings.setBackgroundResourceId(this.itemContainer, dayInfoBackgroundRes);
            // Visibility is whatever int the record supplies, passed straight to setVisibility.
            this.itemContainer.setVisibility(dayInfoVisibility);
        }
        // Set only on the full rebind that the constructor's invalidateAll triggers, since the
        // listener never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemContainer.setOnClickListener(mCallback38);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        CalendarViewModel viewModel = mViewModel;
        CalendarRecord dayInfo = mDayInfo;
        boolean viewModelJavaLangObjectNull = false;



        // The record is passed even when null; only a missing view model skips the call. The
        // source id is ignored because the row has one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectRecordDate(dayInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending, including 0x2, whose pass binds nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
