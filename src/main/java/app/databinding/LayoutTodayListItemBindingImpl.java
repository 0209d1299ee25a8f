/*
 * Binds one row of the today list to the entry at position in the TodayViewModel's records
 * LiveData, a list of RecordInfo and Record pairs. Setting position or viewModel, or a change in
 * the list, the pair's RecordInfo or its Record, sets bits in mDirtyFlags. executeBindings then
 * looks up the pair again and refreshes whichever of the title, memo and time text have matching
 * masks. Memo edits go straight into the Record through textChangedListener, and the three buttons
 * call back into onClick, which forwards position to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.ui.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import calendar2.Record;
import calendar2.RecordInfo;
import today.TodayViewModel;
import kotlin.Pair;

public class LayoutTodayListItemBindingImpl extends LayoutTodayListItemBinding implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final View.OnClickListener markOClickListener;
    private final View.OnClickListener timeClickListener;
    private final View.OnClickListener markXClickListener;
    /**
     * Pending-update bits are 0x1 RecordInfo replaced, 0x2 list LiveData, 0x4 Record replaced, 0x8
     * position, 0x10 view model, 0x20 title and 0x100 full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // textInputLayout is mapped only by id, to slot 6; slots 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.textInputLayout, 6);
    }

    public LayoutTodayListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 view slots: the root, five bound views and textInputLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private LayoutTodayListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 observed slots: 0 for the RecordInfo, 1 for the records LiveData and 2 for the Record,
        // as dispatched in onFieldChange.
        super(bindingComponent, view, 3
                , (Button) bindings[4]
                , (TextInputEditText) bindings[3]
                , (Button) bindings[5]
                , (TextInputLayout) bindings[6]
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        this.saveButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEditText.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(view);
        this.markOClickListener = new ClickListenerImpl(this, 3);
        this.timeClickListener = new ClickListenerImpl(this, 1);
        this.markXClickListener = new ClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the position variable id and 16 the view model id.
        if (10 == variableId) {
            setPosition((Integer) variable);
        } else if (16 == variableId) {
            setViewModel((TodayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfo((RecordInfo) object, fieldId);
            case 1:
                return onChangeRecords((androidx.lifecycle.MutableLiveData<List<Pair<RecordInfo, Record>>>) object, fieldId);
            case 2:
                return onChangeRecord((Record) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecords(androidx.lifecycle.MutableLiveData<List<Pair<RecordInfo, Record>>> liveData, int fieldId) {
        // A new list value sets 0x2, which every field mask includes, because the pair at this
        // position may now be a different one.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfo(RecordInfo recordInfo, int fieldId) {
        // fieldId 0 (the whole RecordInfo) and fieldId 15 both feed only the title mask 0x13b.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 1 maps to bit 0x40 (date) and property 6 to bit 0x80 (memo). Each bit appears
     * in only one of the masks 0x15e and 0x19e.
     */
    private boolean onChangeRecord(Record record, int fieldId) {
        // fieldId 0 means the Record was replaced; 0x4 sits in both the date and memo masks but
        // not in the title mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // 0x8 is in every mask, so a new position refreshes the title, memo and time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TodayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is likewise in every mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is in every mask and also triggers listener setup.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the bits under the lock, so changes arriving meanwhile land in the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Integer position = this.position;
        String recordMemo = null;
        long recordDate = 0;
        String infoTitle = null;
        Pair<RecordInfo, Record> recordPair = null;
        TodayViewModel viewModel = this.viewModel;

        LiveData viewModelRecords = null;

        // A null position unboxes to 0, so an unset row shows item 0. An index outside the list
        // gives no item.
        if ((dirtyFlags & 0x1ffL) != 0) {

            int positionValue = ViewDataBinding.safeUnbox(position);


            if (viewModel != null) {
                viewModelRecords = viewModel.getRecords();
            }

            // Observation follows the current list LiveData; null drops the previous registration.
            updateLiveDataRegistration(1, viewModelRecords);


            List<Pair<RecordInfo, Record>> viewModelRecordsValue;
            if (viewModelRecords != null) {
                viewModelRecordsValue = (List<Pair<RecordInfo, Record>>) viewModelRecords.getValue();
            } else {
                viewModelRecordsValue = null;
            }

            if (viewModelRecordsValue != null) {
                recordPair = getFromList(viewModelRecordsValue, positionValue);
            }


            // The title mask is 0x100, 0x20, 0x10, 0x8, 0x2 and 0x1. For example, a RecordInfo
            // title change (0x20) reaches here but skips the Record block, whose mask 0x1de lacks
            // that bit.
            if ((dirtyFlags & 0x13bL) != 0) {
                RecordInfo info = null;
                if (recordPair != null) {
                    info = recordPair.getFirst();
                }
                // Registers slot 0 on the pair's current RecordInfo, so its title changes come
                // back through onChangeInfo.
                updateRegistration(0, info);


                if (info != null) {
                    infoTitle = info.getTitle();
                }
            }


            // For example, a memo change on the Record (0x80) passes 0x1de and 0x19e but not 0x15e
            // or 0x13b, so only inputEditText is rewritten.
            if ((dirtyFlags & 0x1deL) != 0) {
                Record record = null;
                if (recordPair != null) {
                    record = recordPair.getSecond();
                }
                // Registers slot 2 on the current Record for date and memo changes.
                updateRegistration(2, record);


                if ((dirtyFlags & 0x15eL) != 0) {
                    if (record != null) {
                        recordDate = record.getDate();
                    }
                }
                if ((dirtyFlags & 0x19eL) != 0) {
                    if (record != null) {
                        recordMemo = record.getMemo();
                    }
                }
            }
        }


        if ((dirtyFlags & 0x100L) != 0) {
            // saveButton runs branch 2, which calls saveRecordValue with 1.
            this.saveButton.setOnClickListener(this.markXClickListener);
            // Memo edits go back to the Record through textChangedListener.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.textChangedListener);
            // cancelButton runs branch 3, which calls saveRecordValue with 2.
            this.cancelButton.setOnClickListener(this.markOClickListener);
            // deleteButton shows the record time and runs branch 1, which calls requestTimePicker.
            this.deleteButton.setOnClickListener(this.timeClickListener);
        }
        if ((dirtyFlags & 0x19eL) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, recordMemo);
        }
        if ((dirtyFlags & 0x15eL) != 0) {
            // With no record, recordDate stays 0 and setTimeText receives 0.
            ViewBindings.setTimeText(this.deleteButton, recordDate);
        }
        if ((dirtyFlags & 0x13bL) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, infoTitle);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each branch forwards the boxed position as it is, possibly null; nothing happens without
        // a view model.
        switch (sourceId) {
            case 1: {
                Integer position = this.position;
                TodayViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);

                if (viewModelNotNull) {
                    viewModel.requestTimePicker(position);
                }
                break;
            }
            case 2: {
                Integer position = this.position;
                TodayViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);

                if (viewModelNotNull) {
                    // Same call as branch 3, with 1 instead of 2 as the second argument.
                    viewModel.saveRecordValue(position, 1);
                }
                break;
            }
            case 3: {
                Integer position = this.position;
                TodayViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);

                if (viewModelNotNull) {
                    viewModel.saveRecordValue(position, 2);
                }
                break;
            }
        }
    }

    /**
     * Writes edited memo text into the Record in place. Unlike executeBindings, a null position
     * here throws on unboxing.
     */
    private InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputEditTextValue = TextViewBindingAdapter.getTextString(inputEditText);

            // Read at edit time, so the text goes into whichever entry the row is bound to when it
            // changes.
            Integer position = LayoutTodayListItemBindingImpl.this.position;
            TodayViewModel viewModel = LayoutTodayListItemBindingImpl.this.viewModel;

            if (viewModel != null) {
                LiveData recordsLiveData = viewModel.getRecords();

                if (recordsLiveData != null) {
                    List recordList = (List) recordsLiveData.getValue();

                    if (recordList != null) {
                        // An out-of-range index yields null and the edit is dropped.
                        Pair pair = (Pair) getFromList(recordList, position);

                        if (pair != null) {
                            Record record = (Record) pair.getSecond();

                            if (record != null) {
                                record.setMemo(inputEditTextValue);
                            }
                        }
                    }
                }
            }
        }
    };
}
