package calendar2;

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

    private final int dayOfMonth;

    private final String boundaryLabel;

    private final int backgroundRes;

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

    public final int getAlpha() {
        return this.alpha;
    }

    private CalendarRecord(String label, String color, String memo, int dayOfMonth, String boundaryLabel, int backgroundRes, Record record, int alpha) {
        super();
        this.record = record;
        this.label = label;
        this.color = color;
        this.memo = memo;
        this.dayOfMonth = dayOfMonth;
        this.boundaryLabel = boundaryLabel;
        this.backgroundRes = backgroundRes;
        this.alpha = alpha;
    }

    public CalendarRecord(String label, String color, String memo, int dayOfMonth, String boundaryLabel, int backgroundRes, Record record, int alpha, DefaultConstructorMarker marker) {
        this(label, color, memo, dayOfMonth, boundaryLabel, backgroundRes, record, alpha);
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
                // 0 for days inside the visible range, 4 for days outside it
                int mask = nextDateLong <= calendarRange.getLastVisibleDateLong() && firstVisibleDateLong <= nextDateLong?0:4;
                // A record matches when it falls before the end of the current day (86400000 ms is
                // one day). The start of the day is not checked.
                if (recordIndex < records.size() && records.get(recordIndex).getDate() < nextDateLong + (long)86400000) {
                    int month = calendar.get(2);
                    int day = calendar.get(5);
                    int dayOfWeek = calendar.get(7);
                    Record record = records.get(recordIndex);
                    // The visibility mask (0 or 4) is passed through as the cell's alpha value.
                    days.add(createDay(month, day, dayOfWeek, record, info, mask));
                    ++recordIndex;
                } else {
                    int month = calendar.get(2);
                    int day = calendar.get(5);
                    int dayOfWeek = calendar.get(7);
                    // Mask 25 (1+8+16) defaults id to 0, ox to null and memo to "". infoId
                    // carries info.getId(), and the time is the start of this day.
                    Record emptyRecord = new Record(0, info.getId(), nextDateLong, (Integer)null, (String)null, 25, (DefaultConstructorMarker)null);
                    days.add(createDay(month, day, dayOfWeek, emptyRecord, info, mask));
                }

                // Adding one calendar day, rather than 86400000 ms, keeps the same local time of
                // day across daylight-saving changes.
                calendar.add(5, 1);
                nextDateLong = calendar.getTimeInMillis();
            }
            return days;
        }

        public final CalendarRecord createDay(int month,int day, int dayOfWeek, Record record, RecordInfo info, int alpha) {
            Intrinsics.checkNotNullParameter(record, "record");
            Intrinsics.checkNotNullParameter(info, "info");
            // The first day of a month shows both month and day. Calendar months are zero-based,
            // so March 1 gives "3.1".
            String label = day == 1?String.valueOf(month + 1) + "." + day:String.valueOf(day);
            String color;
            // Inside the info's date range the end day counts as included. In-range days get the
            // DE alpha colors and other days get the fainter 61 alpha colors. Sunday (1) is red
            // and Saturday (7) is blue.
            if (info.getStartDate() <= record.getDate() && record.getDate() < info.getFinishDate() + (long)86400000) {
                switch(dayOfWeek) {
                    case 1:
                        color = "#DEFF0000";
                        break;
                    case 7:
                        color = "#DE0000FF";
                        break;
                    default:
                        color = "#DE000000";
                }
            } else {
                switch(dayOfWeek) {
                    case 1:
                        color = "#61FF0000";
                        break;
                    case 7:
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
            if (record.getDate() >= startDate && record.getDate() < startDate + 86400000) {
                boundaryLabel = "시작";
            } else if (record.getDate() >= finishDate && record.getDate() < finishDate + 86400000) {
                boundaryLabel = "종료";
            } else {
                boundaryLabel = "";
            }

            // This is local midnight today. Only a record within today's 24 hours gets the today
            // background.
            Calendar today = Calendar.getInstance();
            today.set(11, 0);
            today.set(12, 0);
            today.set(13, 0);
            today.set(14, 0);
            long todayMillis = today.getTimeInMillis();

            return new CalendarRecord(label, color, memo, markRes, boundaryLabel,
                    (record.getDate() < todayMillis) || (record.getDate() >= todayMillis + (long)86400000) ? 0 : R.drawable.bg_today,
                    record, alpha, (DefaultConstructorMarker)null);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
