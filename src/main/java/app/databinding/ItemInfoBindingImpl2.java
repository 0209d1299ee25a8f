package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.dh.oxcalendar.ui.BindingAdapters;
import model.CalendarRecord;
import app.calendar.CalendarViewModel;
import callback.ClickListenerImpl;

/**
 * Dirty bits: 0x1 dayInfo, 0x2 view model, 0x4 full rebind which also installs the click listener.
 */
public class ItemInfoBindingImpl2 extends ItemInfoBinding2 implements ClickListenerImpl.ClickCallback {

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
    private final android.view.View.OnClickListener mCallback38;

    private long mDirtyFlags = -1L;

    public ItemInfoBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 itemContainer, 1 titleText, 2 valueText, 3 iconImage, 4 subtitleText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInfoBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so only setters mark this binding dirty.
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
        // Source id 1 is passed back to onClick; this binding has only one click source.
        mCallback38 = new ClickListenerImpl(this, 1);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        String dayInfoBody = null;
        String dayInfoTitle = null;
        int dayInfoBackground = 0;
        String dayInfoTitleColor = null;
        int dayInfoImageResource = 0;
        String dayInfoSubtitle = null;
        int dayInfoVisibility = 0;

        // Only a dayInfo change refreshes views; a view model change alone redraws nothing because
        // it is read only at click time.
        if ((dirtyFlags & 0x5L) != 0) {

                // With null dayInfo visibility stays 0, which is View.VISIBLE, and the image
                // resource is 0.
                if (dayInfo != null) {
                    // read DayInfo.body
                    dayInfoBody = dayInfo.getBody();
                    // read DayInfo.background
                    dayInfoBackground = dayInfo.getBackground();
                    // read DayInfo.title
                    dayInfoTitle = dayInfo.getTitle();
                    // read DayInfo.subtitle
                    dayInfoSubtitle = dayInfo.getSubtitle();
                    // read DayInfo.imageResource
                    dayInfoImageResource = dayInfo.getImageResource();
                    // read DayInfo.titleColor
                    dayInfoTitleColor = dayInfo.getTitleColor();
                    // read DayInfo.visibility
                    dayInfoVisibility = dayInfo.getVisibility();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title goes to subtitleText, the subtitle to valueText and the body to titleText;
            // swapping them changes the row layout.
            TextBindingAdapter.setText(this.subtitleText, dayInfoTitle);
            BindingAdapters.setImage(this.iconImage, dayInfoImageResource);
            TextBindingAdapter.setText(this.valueText, dayInfoSubtitle);
            TextBindingAdapter.setText(this.titleText, dayInfoBody);
            BindingAdapters.setTextColor(this.titleText, dayInfoTitleColor);
            BindingAdapters.setBackground(this.itemContainer, dayInfoBackground);
            this.itemContainer.setVisibility(dayInfoVisibility);
        }
        // The listener is set once, on the full rebind, since it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemContainer.setOnClickListener(mCallback38);
        }
    }

    /**
     * Reads the view model and record at click time, so later setters take effect without
     * rebinding the listener; no view model means the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        CalendarViewModel viewModel = mViewModel;
        CalendarRecord dayInfo = mDayInfo;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectRecordDate(dayInfo);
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
