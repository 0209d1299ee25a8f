/*
 * Connects the info form layout to an InfoViewModel's selected RecordInfo in both directions.
 * setViewModel, the observed LiveData and the observed record set bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which reads the current record and pushes into the
 * views only the fields whose mask meets the dirty bits. Edits typed into the goal, memo and title
 * fields flow back through InverseBindingListeners that write directly onto the record. The three
 * buttons route through ClickListenerImpl into onClick, which calls the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dh.oxcalendar.R;
import com.dh.oxcalendar.ui.ViewBindings;
import com.dh.oxcalendar.ui.info.InfoViewModel;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import calendar2.RecordInfo;

public class InfoFormBindingImpl extends InfoFormBinding implements ClickListenerImpl.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to their slots in the bindings array; slots 0
     * to 6 are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener startTimeClickListener;
    private final View.OnClickListener endTimeClickListener;
    /**
     * Bit set of pending updates. It starts with every bit set, but the constructor's
     * invalidateAll replaces it with 0x200, the full-rebind bit. The bits are 0x1 record replaced,
     * 0x2 LiveData, 0x4 view model, 0x8 title, 0x10 start date, 0x20 finish date, 0x40 goal, 0x80
     * motivation and 0x100 id.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.textView8, 11);
        sViewsWithIds.put(R.id.textView11, 12);
        sViewsWithIds.put(R.id.textView10, 13);
        sViewsWithIds.put(R.id.adsContainer, 14);
    }

    public InfoFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 15 is the number of view slots: 7 tagged views plus the 8 ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private InfoFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 for the RecordInfo and slot 1 for its
        // LiveData, matching onFieldChange.
        super(bindingComponent, view, 2
                , (LinearLayout) bindings[14]
                , (Button) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[5]
                , (ScrollView) bindings[8]
                , (Button) bindings[6]
                , (Button) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextInputEditText) bindings[1]
                , (Toolbar) bindings[7]
        );
        // Clears the tags used to locate these views during mapping.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memoInput.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.dateInput.setTag(null);
        setRootTag(view);
        // The second argument is the id passed back to onClick. 1, 2 and 3 pick the branch there.
        this.saveClickListener = new ClickListenerImpl(this, 3);
        this.startTimeClickListener = new ClickListenerImpl(this, 1);
        this.endTimeClickListener = new ClickListenerImpl(this, 2);
        // Schedules the first binding pass, so the views are filled without waiting for a variable
        // to change.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the variable id of viewModel; any other id is reported as not handled by returning
        // false.
        if (16 == variableId) {
            setViewModel((InfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedInfo((RecordInfo) object, fieldId);
            case 1:
                return onChangeSelectedInfoLiveData((androidx.lifecycle.MutableLiveData<RecordInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedInfoLiveData(androidx.lifecycle.MutableLiveData<RecordInfo> liveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; flag 0x2 makes the next pass reread
        // the record and refresh every field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedInfo(RecordInfo recordInfo, int fieldId) {
        // fieldId 0 means the whole record changed and sets 0x1, which is in every field mask.
        // Each other listed property sets just its own bit; for example, property 3 sets 0x40, so
        // only the goal field is refreshed. Unlisted properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InfoViewModel viewModel) {
        // Sets 0x4, which every field mask contains, so all views are recomputed from the new
        // model's record.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit after invalidateAll, means an update is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is in every mask, so it alone forces all fields and
            // the listener setup to run.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by a change arriving during this pass are
        // kept for the next pass rather than wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String infoMotivation = null;
        long infoEndTime = 0;
        long infoStartTimeValue = 0;
        String infoTitle = null;
        String cancelButtonText = null;
        RecordInfo infoValue = null;
        int infoGoal = 0;

        LiveData recordInfoLiveData = null;
        InfoViewModel viewModel = mViewModel;

        // 0x3ff covers all ten flag bits, so any pending change reads the view model's LiveData
        // and record.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (viewModel != null) {
                recordInfoLiveData = viewModel.getSelectedInfo();
            }

            // Re-registering with the current objects moves observation to a new LiveData or
            // record; passing null drops the old one.
            updateLiveDataRegistration(1, recordInfoLiveData);

            if (recordInfoLiveData != null) {
                infoValue = (RecordInfo) recordInfoLiveData.getValue();
            }
            updateRegistration(0, infoValue);

            // Each field mask is 0x200, plus 0x7 (record, LiveData, view model), plus one property
            // bit, here 0x20 for the finish date. A title-only change (0x8) skips this block and
            // leaves infoEndTime unread.
            if ((dirtyFlags & 0x227L) != 0) {

                if (infoValue != null) {

                    infoEndTime = infoValue.getFinishDate();
                }
            }
            if ((dirtyFlags & 0x20fL) != 0) {

                if (infoValue != null) {

                    infoTitle = infoValue.getTitle();
                }
            }
            // 0x100 is the id property; the button text depends only on whether the id is 0.
            if ((dirtyFlags & 0x307L) != 0) {
                // If there is no record, the id stays 0, so the not-started text is shown.
                int infoId = 0;

                if (infoValue != null) {

                    infoId = infoValue.getId();
                }

                // Not started yet: offer "start", otherwise "edit"
                boolean notStarted = infoId == 0;
                if ((dirtyFlags & 0x307L) != 0) {
                    if (notStarted) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                cancelButtonText = notStarted ? "시작하기" : "수정하기";
            }

            if ((dirtyFlags & 0x247L) != 0) {

                if (infoValue != null) {
                    infoGoal = infoValue.getGoal();
                }
            }
            if ((dirtyFlags & 0x287L) != 0) {

                if (infoValue != null) {
                    infoMotivation = infoValue.getMotivation();
                }
            }
            if ((dirtyFlags & 0x217L) != 0) {

                if (infoValue != null) {
                    infoStartTimeValue = infoValue.getStartDate();
                }
            }
        }


        // Listeners and text watchers are attached only on a full rebind. They read mViewModel
        // when they fire, so swapping the view model does not require reattaching them.
        if ((dirtyFlags & 0x200L) != 0) {
            // saveButton shows the finish date, and on click it runs branch 2, which passes that
            // date to setEndTime.
            this.saveButton.setOnClickListener(this.endTimeClickListener);
            // Goal edits in nameInput are converted by parseIntText and written to the record by
            // nameInputListener.
            ViewBindings.bindTextWatcher(this.nameInput, this.nameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.memoInput, null, null, null, this.memoInputListener);
            // cancelButton runs branch 3, which hands the current record to setInfoToSave.
            this.cancelButton.setOnClickListener(this.saveClickListener);
            // deleteButton shows the start date and runs branch 1, which passes that date to
            // setStartTime.
            this.deleteButton.setOnClickListener(this.startTimeClickListener);
            // dateInput edits are written to the record's title.
            TextViewBindingAdapter.setTextWatcher(this.dateInput, null, null, null, this.dateInputListener);
        }


        // Without a record, infoEndTime stays 0 and setDateText receives 0.
        if ((dirtyFlags & 0x227L) != 0) {
            ViewBindings.setDateText(this.saveButton, infoEndTime);
        }
        if ((dirtyFlags & 0x247L) != 0) {
            // A null record passes goal 0 rather than leaving the field empty.
            ViewBindings.setIntText(this.nameInput, infoGoal);
        }
        if ((dirtyFlags & 0x287L) != 0) {
            TextViewBindingAdapter.setText(this.memoInput, infoMotivation);
        }
        if ((dirtyFlags & 0x307L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            ViewBindings.setDateText(this.deleteButton, infoStartTimeValue);
        }
        if ((dirtyFlags & 0x20fL) != 0) {
            // dateInput displays the title, and its watcher writes edits back to the same
            // property.
            TextViewBindingAdapter.setText(this.dateInput, infoTitle);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the id given to ClickListenerImpl in the constructor. Nothing happens if
        // the view model, the LiveData or the record is null.
        switch (sourceId) {
            case 1: {
                InfoViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    LiveData recordInfoLiveData = viewModel.getSelectedInfo();

                    boolean liveDataNotNull = (recordInfoLiveData != null);
                    if (liveDataNotNull) {
                        RecordInfo recordInfo = (RecordInfo) recordInfoLiveData.getValue();
                        if (recordInfo != null) {
                            // Reads the start date from the record held at click time, not from
                            // the button's text.
                            viewModel.setStartTime(recordInfo.getStartDate());
                        }
                    }
                }
                break;
            }
            case 2: {
                InfoViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    LiveData recordInfoLiveData = viewModel.getSelectedInfo();

                    boolean liveDataNotNull = (recordInfoLiveData != null);
                    if (liveDataNotNull) {
                        RecordInfo recordInfo = (RecordInfo) recordInfoLiveData.getValue();
                        if (recordInfo != null) {
                            // Reads the finish date from the record held at click time.
                            viewModel.setEndTime(recordInfo.getFinishDate());
                        }
                    }
                }
                break;
            }
            case 3: {
                InfoViewModel viewModel = mViewModel;

                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    LiveData recordInfoLiveData = viewModel.getSelectedInfo();
                    boolean liveDataNotNull = (recordInfoLiveData != null);

                    if (liveDataNotNull) {
                        RecordInfo recordInfo = (RecordInfo) recordInfoLiveData.getValue();
                        // The value is passed even when it is null; only the view model and the
                        // LiveData are checked.
                        viewModel.setInfoToSave(recordInfo);
                    }
                }
                break;
            }

        }

    }

    /**
     * Runs on each edit of nameInput; the converted number replaces the record's goal in place,
     * without setting the LiveData.
     */
    private InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            int nameInputValue = ViewBindings.parseIntText(nameInput);

            if (mViewModel != null) {

                LiveData recordInfoLiveData = mViewModel.getSelectedInfo();

                if (recordInfoLiveData != null) {
                    RecordInfo recordInfo = (RecordInfo) recordInfoLiveData.getValue();

                    if (recordInfo != null) {
                        recordInfo.setGoal(nameInputValue);
                    }
                }
            }
        }
    };

    /**
     * Copies memoInput's text into the record's motivation when there is a record to write to.
     */
    private InverseBindingListener memoInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String memoInputValue = TextViewBindingAdapter.getTextString(memoInput);

            if (mViewModel != null) {

                LiveData recordInfoLiveData = mViewModel.getSelectedInfo();

                if (recordInfoLiveData != null) {
                    RecordInfo recordInfo = (RecordInfo) recordInfoLiveData.getValue();

                    if (recordInfo != null) {

                        recordInfo.setMotivation(memoInputValue);
                    }
                }
            }
        }
    };

    /**
     * Copies dateInput's text into the record's title; edits are dropped while no record is
     * selected.
     */
    private InverseBindingListener dateInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String dateInputValue = TextViewBindingAdapter.getTextString(dateInput);


            if (mViewModel != null) {

                LiveData recordInfoLiveData = mViewModel.getSelectedInfo();

                if (recordInfoLiveData != null) {
                    RecordInfo recordInfo = (RecordInfo) recordInfoLiveData.getValue();

                    if (recordInfo != null) {

                        recordInfo.setTitle(dateInputValue);
                    }
                }
            }
        }
    };
}
