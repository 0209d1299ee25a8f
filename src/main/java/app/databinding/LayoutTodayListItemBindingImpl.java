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

/**
 * Binds one row: the record pair at `position` in the view model's records list. The RecordInfo
 * half supplies the title, and the Record half supplies the memo and the time.
 */
public class LayoutTodayListItemBindingImpl extends LayoutTodayListItemBinding implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final View.OnClickListener mCallbackStart;
    private final View.OnClickListener mCallbackEdit;
    private final View.OnClickListener mCallbackSave;
    /**
     * All bits start set so the first bind refreshes everything.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 6 holds the only id-only view. Slots 0 to 5 are tagged views, so the bindings array
        // has 7 slots.
        sViewsWithIds.put(R.id.textInputLayout, 6);
    }

    public LayoutTodayListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private LayoutTodayListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observed slots: 0 is the RecordInfo, 1 is the list LiveData, and 2 is the Record.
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
        this.mCallbackStart = new ClickListenerImpl(this, 3);
        this.mCallbackEdit = new ClickListenerImpl(this, 1);
        this.mCallbackSave = new ClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
                return onChangeItem((RecordInfo) object, fieldId);
            case 1:
                // Only a whole-value change (fieldId 0) of the list LiveData triggers a rebind.
                return onChangeItemList((androidx.lifecycle.MutableLiveData<List<Pair<RecordInfo, Record>>>) object, fieldId);
            case 2:
                return onChangeSubItem((Record) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<List<Pair<RecordInfo, Record>>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(RecordInfo recordInfo, int fieldId) {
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
     * Property 1 maps to bit 0x40 (start time) and property 6 to bit 0x80 (memo). Each bit appears
     * in only one of the masks 0x15e and 0x19e.
     */
    private boolean onChangeSubItem(Record record, int fieldId) {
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TodayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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
            // 0x100 is the full-rebind bit, included in 0x1ff and every field mask.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Integer position = this.position;
        String itemItemRecordMemoValue = null;
        long itemItemRecordStartTimeValue = 0;
        String itemItemRecordInfoNameValue = null;
        Pair<RecordInfo, Record> itemItemRecordValue = null;
        TodayViewModel viewModel = this.viewModel;

        LiveData viewModelRecordsAdapterLiveData = null;

        // A null position unboxes to 0, so an unset row shows item 0. An index outside the list
        // gives no item.
        if ((dirtyFlags & 0x1ffL) != 0) {

            int positionValue = ViewDataBinding.safeUnbox(position);


            if (viewModel != null) {
                viewModelRecordsAdapterLiveData = viewModel.getRecords();
            }

            // Registers slot 1 even with null, so the previous records LiveData stops being
            // observed.
            updateLiveDataRegistration(1, viewModelRecordsAdapterLiveData);


            List<Pair<RecordInfo, Record>> viewModelRecordsAdapterValue;
            if (viewModelRecordsAdapterLiveData != null) {
                viewModelRecordsAdapterValue = (List<Pair<RecordInfo, Record>>) viewModelRecordsAdapterLiveData.getValue();
            } else {
                viewModelRecordsAdapterValue = null;
            }

            if (viewModelRecordsAdapterValue != null) {
                itemItemRecordValue = getFromList(viewModelRecordsAdapterValue, positionValue);
            }


            // 0x13b = 0x11b (whole RecordInfo, list, position, view model, full rebind) | 0x20
            // (title). A change to the Record alone (0x4) does not re-read the title.
            if ((dirtyFlags & 0x13bL) != 0) {
                RecordInfo itemItemRecordInfoValue = null;
                if (itemItemRecordValue != null) {
                    itemItemRecordInfoValue = (RecordInfo) itemItemRecordValue.getFirst();
                }
                updateRegistration(0, itemItemRecordInfoValue);


                if (itemItemRecordInfoValue != null) {
                    itemItemRecordInfoNameValue = itemItemRecordInfoValue.getTitle();
                }
            }


            // The Record is re-registered in slot 2 on each relevant pass. Observation follows the
            // pair now at this position.
            if ((dirtyFlags & 0x1deL) != 0) {
                Record itemItemRecordValue1 = null;
                if (itemItemRecordValue != null) {
                    itemItemRecordValue1 = (Record) itemItemRecordValue.getSecond();
                }
                updateRegistration(2, itemItemRecordValue1);


                if ((dirtyFlags & 0x15eL) != 0) {
                    if (itemItemRecordValue1 != null) {
                        itemItemRecordStartTimeValue = itemItemRecordValue1.getDate();
                    }
                }
                if ((dirtyFlags & 0x19eL) != 0) {
                    if (itemItemRecordValue1 != null) {
                        itemItemRecordMemoValue = itemItemRecordValue1.getMemo();
                    }
                }
            }
        }


        // Click listeners and the memo watcher are attached only on a full rebind. They read
        // position and viewModel when they fire.
        if ((dirtyFlags & 0x100L) != 0) {
            this.saveButton.setOnClickListener(this.mCallbackSave);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.passwordListener);
            this.cancelButton.setOnClickListener(this.mCallbackStart);
            this.deleteButton.setOnClickListener(this.mCallbackEdit);
        }
        if ((dirtyFlags & 0x19eL) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, itemItemRecordMemoValue);
        }
        if ((dirtyFlags & 0x15eL) != 0) {
            ViewBindings.setTimeText(this.deleteButton, itemItemRecordStartTimeValue);
        }
        if ((dirtyFlags & 0x13bL) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, itemItemRecordInfoNameValue);
        }
    }

    @Override
    public final void onClick(int sourceView, View view) {
        // Ids 1 to 3 come from the ClickListenerImpl constructors. position is passed as is and
        // may be null. The second argument to saveRecordValue tells the two save actions apart.
        switch (sourceView) {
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
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputEditTextValue = TextViewBindingAdapter.getTextString(inputEditText);

            Integer position = LayoutTodayListItemBindingImpl.this.position;
            TodayViewModel viewModel = LayoutTodayListItemBindingImpl.this.viewModel;

            if (viewModel != null) {
                LiveData recordsLiveData = viewModel.getRecords();

                if (recordsLiveData != null) {
                    List recordList = (List) recordsLiveData.getValue();

                    if (recordList != null) {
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
