package app.calendar;

import androidx.recyclerview.widget.DiffUtil;

import calendar2.CalendarRecord;

import kotlin.jvm.internal.Intrinsics;

/**
 * CalendarRecord 두 건의 날짜가 동일한지 판단하는 diff 콜백.
 * RecyclerView 갱신 시 같은 항목인지 식별하는 데 사용한다.
 */
public final class RecordDiffCallback extends DiffUtil.ItemCallback<CalendarRecord> {
    /**
     * 두 CalendarRecord의 날짜가 동일한지 반환한다.
     */
    @Override
    public boolean areContentsTheSame(CalendarRecord oldRecord, CalendarRecord newRecord) {
        Intrinsics.checkNotNullParameter(oldRecord, "oldItem");
        Intrinsics.checkNotNullParameter(newRecord, "newItem");
        // Items are identified by date alone, so each cell day must be unique in a list.
        return oldRecord.getRecord().getDate() == newRecord.getRecord().getDate();
    }

    /**
     * 두 CalendarRecord의 날짜가 동일한지로 내용이 같은지 반환한다.
     */
    @Override
    public boolean areItemsTheSame(CalendarRecord oldRecord, CalendarRecord newRecord) {
        Intrinsics.checkNotNullParameter(oldRecord, "oldItem");
        Intrinsics.checkNotNullParameter(newRecord, "newItem");
        // Contents also compare only dates, so a changed record on the same day is not redrawn by
        // the diff; updateRecord's recordUpdate carries those changes.
        return oldRecord.getRecord().getDate() == newRecord.getRecord().getDate();
    }
}
