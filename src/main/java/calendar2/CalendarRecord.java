package calendar2;

import android.text.format.DateUtils;
import android.view.View;

import com.dh.oxcalendar.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Display data for one calendar cell, built from a Record by Factory. Every value is computed
 * once, at creation.
 */
public final class CalendarRecord {
    public static final Factory FACTORY = new Factory(null);

    private final Record record;

    private final String label;

    private final String color;

    private final String memo;

    // Holds the mark drawable id; the name is the key in the widget's stored JSON.
    private final int dayOfMonth;

    private final String boundaryLabel;

    private final int backgroundRes;

    // Holds the cell's view visibility; the name is the key in the widget's stored JSON.
    private final int alpha;

    public final Record getRecord() {
        return this.record;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getMemo() {
        return this.memo;
    }

    /**
     * Holds the ox drawable id, or 0 when the record has no recognised ox.
     */
    public final int getMarkRes() {
        return this.dayOfMonth;
    }

    public final String getBoundaryLabel() {
        return this.boundaryLabel;
    }

    public final int getBackgroundRes() {
        return this.backgroundRes;
    }

    public final int getVisibility() {
        return this.alpha;
    }

    private CalendarRecord(String label, String color, String memo, int markRes, String boundaryLabel, int backgroundRes, Record record, int visibility) {
        super();
        this.record = record;
        this.label = label;
        this.color = color;
        this.memo = memo;
        this.dayOfMonth = markRes;
        this.boundaryLabel = boundaryLabel;
        this.backgroundRes = backgroundRes;
        this.alpha = visibility;
    }

    public CalendarRecord(String label, String color, String memo, int markRes, String boundaryLabel, int backgroundRes, Record record, int visibility, DefaultConstructorMarker marker) {
        this(label, color, memo, markRes, boundaryLabel, backgroundRes, record, visibility);
    }

    public static final class Factory {
        /**
         * Emits one cell per local day, from the first date to the last date inclusive. Records
         * must be sorted by time ascending, with at most one per day. Each day takes at most the
         * next unused record, and days without one get an empty filler record.
         */
        public final List<CalendarRecord> buildDays(RecordInfo info, List<Record> records, CalendarRange calendarRange) {
            Intrinsics.checkNotNullParameter(info, "info");
            Intrinsics.checkNotNullParameter(records, "records");
            Intrinsics.checkNotNullParameter(calendarRange, "calendarRange");
            List<CalendarRecord> days = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(calendarRange.getFirstDateLong());
            int index = 1;
            long nextDateLong = calendar.getTimeInMillis();

            int recordIndex;
            for(recordIndex = 0; nextDateLong <= calendarRange.getLastDateLong(); index = index == 7?1:index + 1) {
                long firstVisibleDateLong = calendarRange.getFirstVisibleDateLong();
                // VISIBLE for days inside the visible range, INVISIBLE for days outside it
                int visibility = nextDateLong <= calendarRange.getLastVisibleDateLong() && firstVisibleDateLong <= nextDateLong?View.VISIBLE:View.INVISIBLE;
                // A record matches when it falls before the end of the current day. The start of
                // the day is not checked.
                if (recordIndex < records.size() && records.get(recordIndex).getDate() < nextDateLong + DateUtils.DAY_IN_MILLIS) {
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    Record record = records.get(recordIndex);
                    days.add(createDay(month, day, dayOfWeek, record, info, visibility));
                    ++recordIndex;
                } else {
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    // Mask 25 (1+8+16) defaults id to 0, ox to null and memo to "". infoId
                    // carries info.getId(), and the time is the start of this day.
                    Record emptyRecord = new Record(0, info.getId(), nextDateLong, null, null, 25, null);
                    days.add(createDay(month, day, dayOfWeek, emptyRecord, info, visibility));
                }

                // Adding one calendar day, rather than DAY_IN_MILLIS, keeps the same local time of
                // day across daylight-saving changes.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextDateLong = calendar.getTimeInMillis();
            }
            return days;
        }

        public final CalendarRecord createDay(int month,int day, int dayOfWeek, Record record, RecordInfo info, int visibility) {
            Intrinsics.checkNotNullParameter(record, "record");
            Intrinsics.checkNotNullParameter(info, "info");
            // The first day of a month shows both month and day. Calendar months are zero-based,
            // so March 1 gives "3.1".
            String label = day == 1?String.valueOf(month + 1) + "." + day:String.valueOf(day);
            String color;
            // Inside the info's date range the end day counts as included. In-range days get the
            // DE alpha colors and other days get the fainter 61 alpha colors. Sunday is red and
            // Saturday is blue.
            if (info.getStartDate() <= record.getDate() && record.getDate() < info.getFinishDate() + DateUtils.DAY_IN_MILLIS) {
                switch(dayOfWeek) {
                    case Calendar.SUNDAY:
                        color = "#DEFF0000";
                        break;
                    case Calendar.SATURDAY:
                        color = "#DE0000FF";
                        break;
                    default:
                        color = "#DE000000";
                }
            } else {
                switch(dayOfWeek) {
                    case Calendar.SUNDAY:
                        color = "#61FF0000";
                        break;
                    case Calendar.SATURDAY:
                        color = "#610000FF";
                        break;
                    default:
                        color = "#61000000";
                }
            }
            String memo = record.getMemo();
            int markRes;
            Integer ox = record.getOx();
            // Mark 2 maps to mark_o and 1 maps to mark_x. Anything else, including null, gets no
            // drawable.
            if (ox == null || ox != 2) {
                if (ox != null && ox == 1) {
                    markRes = R.drawable.mark_x;
                } else {
                    markRes = 0;
                }
            } else {
                markRes = R.drawable.mark_o;
            }
            long startDate = info.getStartDate();
            long finishDate = info.getFinishDate();
            String boundaryLabel;
            // The start day is checked first, so when start and end fall on the same day the start
            // label wins.
            if (record.getDate() >= startDate && record.getDate() < startDate + DateUtils.DAY_IN_MILLIS) {
                boundaryLabel = "시작";
            } else if (record.getDate() >= finishDate && record.getDate() < finishDate + DateUtils.DAY_IN_MILLIS) {
                boundaryLabel = "종료";
            } else {
                boundaryLabel = "";
            }

            // This is local midnight today. Only a record within today's 24 hours gets the today
            // background.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            long todayMillis = today.getTimeInMillis();

            return new CalendarRecord(label, color, memo, markRes, boundaryLabel,
                    (record.getDate() < todayMillis) || (record.getDate() >= todayMillis + DateUtils.DAY_IN_MILLIS) ? 0 : R.drawable.bg_today,
                    record, visibility, null);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
