/*
 * Binds one today-record row to the view model's record list. The position picks a pair of record
 * info and record from that list; the info's title goes to hintView, the record's memo to
 * titleView, its date to valueView and its ox value to the icon. Setters and observed-field
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, then uses masks to recompute and set only the views that a changed bit feeds. Clicking the
 * delete button calls deleteRecord on the view model with the current position.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class LayoutTodayRecordItemBindingImpl extends LayoutTodayRecordItemBinding implements callback.ClickListenerImpl.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings finds the five views through the binding tags the layout gives
    // them, and places the root in slot 0.
    sViewsWithIds = null;
  }
  private final LinearLayout mboundView0;
  private final View.OnClickListener mCallback;

  public LayoutTodayRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutTodayRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed fields: info, record list and record.
    super(bindingComponent, root, 3
        , (ImageButton) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the binding tag left on each view once that view has been mapped.
    this.deleteButton.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    this.hintView.setTag(null);
    setRootTag(root);
    // click callback for the delete button, source id 1
    mCallback = new callback.ClickListenerImpl(this, 1);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x200 is set only here and is part of every mask, so a full pass refreshes all views and
      // is the only pass that installs the delete click listener.
      mDirtyFlags = 512L;
    }
    requestRebind();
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
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than the two handled returns false, so the caller knows this layout lacks that
    // variable.
    boolean variableSet = true;
    if (10 == variableId) {
      setPosition((Integer) variable);
    } else if (16 == variableId) {
      setViewModel((today.TodayViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the registrations in executeBindings(): 0 info, 1 record list, 2 record.
    switch (localFieldId) {
      case 0 :
        return onChangeInfo((calendar2.RecordInfo) object, fieldId);
      case 1 :
        return onChangeRecords((androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<calendar2.RecordInfo, calendar2.Record>>>) object, fieldId);
      case 2 :
        return onChangeRecord((calendar2.Record) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInfo(calendar2.RecordInfo object, int fieldId) {
    // 0x1 for any info change, 0x20 for field 15 only; both trigger the label refresh.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecords(androidx.lifecycle.MutableLiveData<java.util.List<kotlin.Pair<calendar2.RecordInfo, calendar2.Record>>> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecord(calendar2.Record object, int fieldId) {
    // Record bits: 0x4 any change, 0x40 field 1, 0x80 field 9, 0x100 field 6; the masks in executeBindings()
    // choose which views each bit refreshes.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPosition(Integer Position) {
    // 0x8 marks the position as changed; it is in every view's mask except the click listener's,
    // so a new position refreshes all four views.
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setViewModel(today.TodayViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x10 is the view-model bit and, like the position bit, feeds every view mask.
      mDirtyFlags |= 0x10L;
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
    java.lang.Integer position = mPosition;
    today.TodayViewModel viewModel = mViewModel;
    boolean memoEmpty = false;
    java.lang.String fallbackMemo = null;
    java.lang.String infoTitle;
    Drawable markIcon;
    java.lang.String memo;
    long recordDate;

    // 0x3ff covers every change bit, so any dirty state reads the list and the pair first.
    if ((dirtyFlags & 0x3ffL) != 0) {
        // A null position unboxes to 0, so the row then shows the first pair.
        int index = ViewDataBinding.safeUnbox(position);
        LiveData recordsData;
        if (viewModel != null) {
            recordsData = viewModel.getRecords();
        } else {
            recordsData = null;
        }
        // Observes the current LiveData in slot 1 so that list changes set 0x2; a null view model
        // drops the observation.
        updateLiveDataRegistration(1, recordsData);
        List records;
        if (recordsData != null) {
            records = (List) recordsData.getValue();
        } else {
            records = null;
        }
        kotlin.Pair recordPair;
        if (records != null) {
            // An index outside the list gives no pair.
            recordPair = (kotlin.Pair) getFromList(records, index);
        } else {
            recordPair = null;
        }
        // 0x23b is the hint mask: info bits 0x1 and 0x20, list bit 0x2, position, view model and
        // full refresh.
        if ((dirtyFlags & 0x23bL) != 0) {
            calendar2.RecordInfo info;
            if (recordPair != null) {
                info = (calendar2.RecordInfo) recordPair.getFirst();
            } else {
                info = null;
            }
            // Observes the current info; a null info clears the observation.
            updateRegistration(0, info);
            if (info != null) {
                infoTitle = info.getTitle();
            } else {
                infoTitle = null;
            }
        } else {
            infoTitle = null;
        }
        // 0x3de gathers every bit that can change a record-fed view; info-only changes (0x1, 0x20)
        // skip the record entirely.
        if ((dirtyFlags & 0x3deL) != 0) {
            calendar2.Record record;
            if (recordPair != null) {
                record = (calendar2.Record) recordPair.getSecond();
            } else {
                record = null;
            }
            // Record observation uses slot 2, matching onChangeRecord.
            updateRegistration(2, record);
            // Date defaults to 0 when there is no record.
            recordDate = (dirtyFlags & 0x25eL) != 0 && record != null ? record.getDate() : 0L;
            // Icon mask 0x29e adds record field bit 0x80 to the shared bits. For example, a field
            // 9 change sets only 0x80, which passes this mask and 0x3de but fails 0x25e, 0x31e and
            // 0x23b, so only the icon is redrawn.
            long iconFlags = dirtyFlags & 0x29eL;
            if (iconFlags != 0) {
                // ox 2 shows the O mark, anything else the X mark
                boolean isO = ViewDataBinding.safeUnbox(record != null ? record.getOx() : null) == 2;
                if (iconFlags != 0) {
                    dirtyFlags |= isO ? 2048L : 1024L;
                }
                Context context;
                int iconId;
                if (isO) {
                    context = this.icon.getContext();
                    iconId = com.dh.oxcalendar.R.drawable.mark_o;
                } else {
                    context = this.icon.getContext();
                    iconId = com.dh.oxcalendar.R.drawable.mark_x;
                }
                markIcon = AppCompatResources.getDrawable(context, iconId);
            } else {
                markIcon = null;
            }
            // Memo mask 0x31e carries record field bit 0x100. memoEmpty stays false when memo is
            // null, so a null memo is shown as null rather than as the placeholder.
            long memoCheckFlags = dirtyFlags & 0x31eL;
            if (memoCheckFlags != 0) {
                if (record != null) {
                    memo = record.getMemo();
                } else {
                    memo = null;
                }
                if (memo != null) {
                    memoEmpty = memo.equals("");
                }
                if (memoCheckFlags != 0) {
                    dirtyFlags |= memoEmpty ? 8192L : 4096L;
                }
            } else {
                memo = null;
            }
        } else {
            recordDate = 0L;
            memo = null;
            markIcon = null;
        }
    } else {
        recordDate = 0L;
        memo = null;
        infoTitle = null;
        markIcon = null;
    }
    // When the memo mask is clear, memoText falls back to fallbackMemo, which stays null, but
    // titleView is then left untouched anyway.
    long memoFlags = dirtyFlags & 0x31eL;
    // an empty memo is shown as the placeholder text
    java.lang.String memoText = memoFlags != 0 ? memoEmpty ? "\uba54\ubaa8\uc5c6\uc74c" : memo : fallbackMemo;
    if ((dirtyFlags & 0x200L) != 0) {
      this.deleteButton.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x29eL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, markIcon);
    }
    if (memoFlags != 0) {
      TextViewBindingAdapter.setText(this.titleView, memoText);
    }
    if ((dirtyFlags & 0x25eL) != 0) {
      // Date mask 0x25e carries record field bit 0x40; the displayed text comes from the app's
      // setDateText adapter.
      com.dh.oxcalendar.ui.ViewBindings.setDateText(this.valueView, recordDate);
    }
    if ((dirtyFlags & 0x23bL) != 0) {
      TextViewBindingAdapter.setText(this.hintView, infoTitle);
    }
  }
  @Override
  public final void onClick(int sourceId, android.view.View view) {
    // Reads the variables at click time, so the record deleted is the row's current one; with no
    // view model, the click does nothing.
    today.TodayViewModel viewModel = mViewModel;
    java.lang.Integer position = mPosition;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.deleteRecord(position);
    }
  }
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x200, so the row
   * counts as pending from creation.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
