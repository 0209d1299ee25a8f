/*
 * Binds the record screen to a RecordViewModel. executeBindings reads the view model's record and
 * info LiveData and pushes the memo, time, title, button backgrounds and the start button's
 * enabled state into the views. The four click listeners and the text watcher go the other way:
 * they read the view model at the moment they fire and call into it. The shared state is the
 * dirtyFlags bit mask. Each change callback, setViewModel and invalidateAll set bits in it.
 * executeBindings takes a snapshot, clears it under the lock, and refreshes only the views whose
 * masks overlap the snapshot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListenerImpl;
import com.dh.oxcalendar.ui.ViewBindings;
import com.dh.oxcalendar.ui.record.RecordViewModel;
import calendar2.Record;
import calendar2.RecordInfo;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * ClickCallback lets all four ClickListenerImpl instances report to the single onClick method,
 * each under its own source id.
 */
public class ActivityRecordBindingImpl extends ActivityRecordBinding implements ClickListenerImpl.ClickCallback {

    /**
     * This layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have ids but no binding expressions, mapped to their slots 7–11 in the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener markOClickListener;
    private final android.view.View.OnClickListener markXClickListener;
    private final android.view.View.OnClickListener timeClickListener;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x200. Until then,
     * hasPendingBindings reports true.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dh.oxcalendar.R.id.toolbar, 7);
        sViewsWithIds.put(com.dh.oxcalendar.R.id.textInputLayout, 8);
        sViewsWithIds.put(com.dh.oxcalendar.R.id.timeButtonLayout, 9);
        sViewsWithIds.put(com.dh.oxcalendar.R.id.space, 10);
        sViewsWithIds.put(com.dh.oxcalendar.R.id.adsContainer, 11);
    }

    public ActivityRecordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-slot array. Slot 0 is the root, slots 1–6
        // are the views found by their binding tags, and slots 7–11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots; onFieldChange handles slots 0–3.
        super(bindingComponent, root, 4, (android.widget.LinearLayout) bindings[11], (android.widget.Button) bindings[6], (android.widget.Button) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[2], (androidx.legacy.widget.Space) bindings[10], (android.widget.Button) bindings[4], (com.google.android.material.textfield.TextInputLayout) bindings[8], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[7]);
        // The binding tags only served to locate the views in mapBindings, so they are cleared
        // once the views are held.
        this.startButton.setTag(null);
        this.endButton.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.inputEditText.setTag(null);
        this.saveButton.setTag(null);
        this.timeTextView.setTag(null);
        this.dateTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        this.deleteClickListener = new ClickListenerImpl(this, 4);
        this.markOClickListener = new ClickListenerImpl(this, 2);
        this.markXClickListener = new ClickListenerImpl(this, 3);
        this.timeClickListener = new ClickListenerImpl(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because every mask in executeBindings contains 0x200. This
                // single bit refreshes every view and also attaches the listeners.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecordViewModel ViewModel) {
        // A new view model sets 0x10, which every data mask contains, so both the record and the
        // info are read again. The listener block, which tests only 0x200, is not re-run.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // 16 is the same variable id that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable 16 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (16 == variableId) {
            setViewModel((RecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings: 0 is the info, 1 its
        // LiveData, 2 the record, 3 its LiveData. Returning true asks for a rebind; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((RecordInfo) object, fieldId);
            case 1 :
                return onChangeInfoLiveData((androidx.lifecycle.MutableLiveData<RecordInfo>) object, fieldId);
            case 2 :
                return onChangeRecord((Record) object, fieldId);
            case 3 :
                return onChangeRecordLiveData((androidx.lifecycle.MutableLiveData<Record>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeInfo(RecordInfo Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // Property 15 is the only info property watched. Its bit 0x20 appears only in the
            // title mask 0x233, so a title change leaves the record views alone.
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoLiveData(androidx.lifecycle.MutableLiveData<RecordInfo> InfoLiveData, int fieldId) {
        // A LiveData reports only field 0, meaning a new value. Bit 0x2 makes the next pass
        // re-read the info.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 6 feeds the memo (0x40), property 1 the date (0x80) and property 9 the O/X mark
     * (0x100). Any other property id is ignored and triggers no rebind.
     */
    private boolean onChangeRecord(Record Record, int fieldId) {
        // Bit 0x4, for a whole-record change, is in every record mask, so the memo, time, both
        // marks and the start button all refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordLiveData(androidx.lifecycle.MutableLiveData<Record> RecordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock. A change that arrives while the
        // views are being set therefore leaves fresh bits and another pass, instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecordInfo info = null;
        android.graphics.drawable.Drawable saveButtonBackground = null;
        java.lang.String infoTitle = null;
        android.graphics.drawable.Drawable startButtonBackground = null;
        boolean startButtonEnabled = false;
        java.lang.String recordMemo = null;
        long recordDate = 0;
        int recordOxValue = 0;
        RecordViewModel viewModel = this.viewModel;
        boolean recordIsO = false;
        androidx.lifecycle.LiveData<RecordInfo> viewModelInfoLiveData = null;
        Record record = null;
        boolean recordIsNone = false;
        java.lang.Integer recordOx = null;
        android.graphics.drawable.Drawable endButtonBackground = null;
        androidx.lifecycle.LiveData<Record> viewModelRecordLiveData = null;

        // 0x3ff is any of the ten input bits, 0x1 through 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3dc holds the bits that can affect record data: 0x4, 0x8, 0x10, 0x40, 0x80, 0x100
            // and 0x200. A change only to the info (0x1, 0x2, 0x20) skips the record read
            // entirely.
            if ((dirtyFlags & 0x3dcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.record
                        viewModelRecordLiveData = viewModel.getRecord();
                    }
                    // Re-registers slot 3 on whatever LiveData the view model now holds, so a
                    // replaced view model's LiveData stops triggering rebinds. A null LiveData
                    // leaves the slot unregistered.
                    updateLiveDataRegistration(3, viewModelRecordLiveData);


                    if (viewModelRecordLiveData != null) {
                        // read viewModel.record.getValue()
                        record = viewModelRecordLiveData.getValue();
                    }
                    // Watching the record object in slot 2 routes its property changes to
                    // onChangeRecord.
                    updateRegistration(2, record);


                // 0x21c excludes the memo, date and mark bits, so editing those never recomputes
                // isNone. A missing record leaves recordIsNone false.
                if ((dirtyFlags & 0x21cL) != 0) {

                        if (record != null) {
                            // read viewModel.record.getValue().isNone()
                            recordIsNone = record.isNone();
                        }
                    if((dirtyFlags & 0x21cL) != 0) {
                        if(recordIsNone) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.record.isNone() ? @drawable/bg_button_circle_unable : @drawable/bg_button_circle_ripple
                        startButtonBackground = recordIsNone ? AppCompatResources.getDrawable(this.startButton.getContext(), com.dh.oxcalendar.R.drawable.bg_button_circle_unable) : AppCompatResources.getDrawable(this.startButton.getContext(), com.dh.oxcalendar.R.drawable.bg_button_circle_ripple);
                        // read !viewModel.record.isNone()
                        startButtonEnabled = !recordIsNone;
                }
                // 0x25c adds the memo property bit 0x40 to the whole-record bits.
                if ((dirtyFlags & 0x25cL) != 0) {

                        if (record != null) {
                            // read viewModel.record.memo
                            recordMemo = record.getMemo();
                        }
                }
                // 0x29c adds the date bit 0x80. Without a record, recordDate stays 0, and
                // setTimeText receives 0.
                if ((dirtyFlags & 0x29cL) != 0) {

                        if (record != null) {
                            // read viewModel.record.date
                            recordDate = record.getDate();
                        }
                }
                // 0x31c adds the mark bit 0x100. A null record or a null ox unboxes to 0, so
                // neither button is pressed. An ox of 2 presses the save (O) button; an ox of 1
                // presses the end (X) button. Any other value leaves both with the ripple
                // background.
                if ((dirtyFlags & 0x31cL) != 0) {

                        if (record != null) {
                            // read viewModel.record.ox
                            recordOx = record.getOx();
                        }


                        // read safeUnbox(viewModel.record.ox)
                        recordOxValue = androidx.databinding.ViewDataBinding.safeUnbox(recordOx);


                        // read safeUnbox(viewModel.record.ox) == 2
                        recordIsO = (recordOxValue) == (2);
                    if((dirtyFlags & 0x31cL) != 0) {
                        if(recordIsO) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read safeUnbox(viewModel.record.ox) == 2 ? @drawable/bg_button_circle_pressed : @drawable/bg_button_circle_ripple
                        saveButtonBackground = recordIsO ? AppCompatResources.getDrawable(this.saveButton.getContext(), com.dh.oxcalendar.R.drawable.bg_button_circle_pressed) : AppCompatResources.getDrawable(this.saveButton.getContext(), com.dh.oxcalendar.R.drawable.bg_button_circle_ripple);


                        // read safeUnbox(viewModel.record.ox) == 1
                        boolean recordIsX = (recordOxValue) == (1);
                    if((dirtyFlags & 0x31cL) != 0) {
                        if(recordIsX) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read safeUnbox(viewModel.record.ox) == 1 ? @drawable/bg_button_circle_pressed : @drawable/bg_button_circle_ripple
                        endButtonBackground = recordIsX ? AppCompatResources.getDrawable(this.endButton.getContext(), com.dh.oxcalendar.R.drawable.bg_button_circle_pressed) : AppCompatResources.getDrawable(this.endButton.getContext(), com.dh.oxcalendar.R.drawable.bg_button_circle_ripple);
                }
            }
                // 0x233 covers the info, the info LiveData, the view model, property 15 and
                // invalidate. Only these affect the title text.
                if ((dirtyFlags & 0x233L) != 0) {

                    // Bit 0x20 reaches this block, but no record bit does. A memo edit therefore
                    // never re-reads the info.
                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfoLiveData = viewModel.getInfo();
                    }
                    updateLiveDataRegistration(1, viewModelInfoLiveData);


                    if (viewModelInfoLiveData != null) {
                        // read viewModel.info.getValue()
                        info = viewModelInfoLiveData.getValue();
                    }
                    updateRegistration(0, info);


                    // Without an info, the title stays null, and the date text view is given null.
                    if (info != null) {
                        // read viewModel.info.title
                        infoTitle = info.getTitle();
                    }
                }
        }
        // Listeners and the text watcher are attached only on an invalidateAll pass. They need no
        // refreshing on data changes, because they read the view model each time they fire.
        if ((dirtyFlags & 0x200L) != 0) {

            // The roles differ from the view names: the start button deletes, the end button marks
            // X, the save button marks O, and the time text sets the date.
            this.startButton.setOnClickListener(this.deleteClickListener);
            this.endButton.setOnClickListener(this.markXClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.textChangedListener);
            this.saveButton.setOnClickListener(this.markOClickListener);
            this.timeTextView.setOnClickListener(this.timeClickListener);
        }
        if ((dirtyFlags & 0x21cL) != 0) {

            // A record whose isNone is true disables the start (delete) button and gives it the
            // unable background.
            ViewBindingAdapter.setBackground(this.startButton, startButtonBackground);
            this.startButton.setEnabled(startButtonEnabled);
        }
        if ((dirtyFlags & 0x31cL) != 0) {

            // Both mark backgrounds come from the same ox value and are always set together.
            ViewBindingAdapter.setBackground(this.endButton, endButtonBackground);
            ViewBindingAdapter.setBackground(this.saveButton, saveButtonBackground);
        }
        if ((dirtyFlags & 0x25cL) != 0) {

            TextViewBindingAdapter.setText(this.inputEditText, recordMemo);
        }
        if ((dirtyFlags & 0x29cL) != 0) {

            // The record's date goes to the time text view, not to dateTextView.
            ViewBindings.setTimeText(this.timeTextView, recordDate);
        }
        if ((dirtyFlags & 0x233L) != 0) {

            // dateTextView shows the info's title.
            TextViewBindingAdapter.setText(this.dateTextView, infoTitle);
        }
    }

    /**
     * Runs on every edit of the memo field. It writes the text straight into the current record
     * with setMemo rather than replacing the LiveData value. If the view model, its LiveData or
     * the record is null, nothing is written.
     */
    private androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange(){

            java.lang.String textStringInputEditText = null;

            textStringInputEditText = TextViewBindingAdapter.getTextString(inputEditText);

            RecordViewModel viewModel = ActivityRecordBindingImpl.this.viewModel;
            // viewModel != null

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.record
                androidx.lifecycle.LiveData<Record> viewModelRecord = viewModel.getRecord();
                // viewModel.record != null

                boolean viewModelRecordJavaLangObjectNull = false;

                viewModelRecordJavaLangObjectNull = (viewModelRecord) != (null);
                if (viewModelRecordJavaLangObjectNull) {


                    // read viewModel.record.value
                    Record viewModelRecordValue = viewModelRecord.getValue();
                    // viewModel.record.value != null

                    boolean viewModelRecordValueJavaLangObjectNull = false;

                    viewModelRecordValueJavaLangObjectNull = (viewModelRecordValue) != (null);
                    if (viewModelRecordValueJavaLangObjectNull) {




                        viewModelRecordValue.setMemo(textStringInputEditText);
                    }
                }
            }
        }
    };

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each ClickListenerImpl received in the constructor. An unknown id
        // does nothing.
        switch(sourceId) {
            // Hands the current record's date to viewModel.setDate. Nothing happens without a view
            // model, a LiveData or a record value.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RecordViewModel viewModel = ActivityRecordBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.record
                    androidx.lifecycle.LiveData<Record> viewModelRecord = viewModel.getRecord();
                    if (viewModelRecord != null) {
                        // read viewModel.record.value
                        Record viewModelRecordValue = viewModelRecord.getValue();
                        if (viewModelRecordValue != null) {
                            viewModel.setDate(viewModelRecordValue.getDate());
                        }
                    }
                }
                break;
            }
            // Passes the record value exactly as it is, without the null check that case 1 makes,
            // together with true. Case 3 passes false; that flag is the only difference between
            // the two.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RecordViewModel viewModel = ActivityRecordBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.record
                    androidx.lifecycle.LiveData<Record> viewModelRecord = viewModel.getRecord();
                    if (viewModelRecord != null) {
                        viewModel.saveRecord(viewModelRecord.getValue(), true);
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RecordViewModel viewModel = ActivityRecordBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.record
                    androidx.lifecycle.LiveData<Record> viewModelRecord = viewModel.getRecord();
                    if (viewModelRecord != null) {
                        viewModel.saveRecord(viewModelRecord.getValue(), false);
                    }
                }
                break;
            }
            // Deletes through the view model whatever the record LiveData holds at the moment of
            // the click.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                RecordViewModel viewModel = ActivityRecordBindingImpl.this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.record
                    androidx.lifecycle.LiveData<Record> viewModelRecord = viewModel.getRecord();
                    if (viewModelRecord != null) {
                        viewModel.deleteRecord(viewModelRecord.getValue());
                    }
                }
                break;
            }
        }
    }
}
