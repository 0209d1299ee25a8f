package calendar2;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

/**
 * Display values for one RecordInfo, built by Companion.create. Every field is final once
 * constructed.
 */
public final class ChartData {

    public static final class CalendarItemFactory {

        private CalendarItemFactory() {

        }

        /**
         * Counts records of info's id whose ox is exactly 2. From that count and today's local
         * midnight, it derives labels, colours, rates and the day text.
         */
        public final ChartData create(RecordInfo info, List<Record> records) {
            Intrinsics.checkNotNullParameter(info, "info");
            Intrinsics.checkNotNullParameter(records, "records");
            // Calendar fields 11 to 14 are hour of day, minute, second and millisecond. Zeroing
            // them gives today's local midnight, comparable with stored dates.
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long timeInMillis = calendar.getTimeInMillis();
            String str;
            // Only ONGOING gets the first colour; WAITING and FINISHED share the second.
            if (info.getStatus() == RecordInfo.RangeStatus.ONGOING) {
                str = "#de000000";
            } else {
                str = "#8a000000";
            }

            String str2;
            // Every RangeStatus value has a case, so the default, which throws NoWhenBranchMatchedException, is reached
            // only if a constant is added without one.
            switch (info.getStatus()) {
                case ONGOING:
                    str2 = "진행중";
                    break;
                case WAITING:
                    str2 = "대기중";
                    break;
                case FINISHED:
                    str2 = "종료";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            ArrayList<Record> arrayList = new ArrayList<>();
            for (Record it : records) {
                if (it.getInfoId() == info.getId()) {
                    Integer ox = it.getOx();
                    // A null ox is skipped, not treated as a match.
                    if (ox != null && ox.intValue() == 2) {
                        arrayList.add(it);
                    }
                }
            }
            int count = arrayList.size();
            // A recordCount of zero or less gives 0 instead of dividing by zero. Otherwise the
            // ratio is scaled by 10000 and roundToInt's result divided by 100; for 7 of 9 days that is
            // roundToInt(7777.78) / 100.
            float percent = info.getRecordCount() > 0 ? kotlin.math.MathKt.roundToInt((float) count / info.getRecordCount() * 10000) / 100.0f : 0.0f;
            // Rate if the next day succeeds (up) or fails (down). The denominator gets one extra
            // day, so 7 of 9 becomes 8/10 and 7/10 before scaling.
            String str3 = "▲" + (kotlin.math.MathKt.roundToInt((float) (count + 1) / (info.getRecordCount() + 1) * 10000) / 100.0f);
            String str4 = "▼" + (kotlin.math.MathKt.roundToInt((float) count / (info.getRecordCount() + 1) * 10000) / 100.0f);
            // Rates over the whole target: up assumes every remaining target day succeeds, down
            // that none does. With 7 successes over 9 days and a target of 30, these are 28/30 and
            // 7/30.
            String str5 = "▲" + (kotlin.math.MathKt.roundToInt((float) ((count + info.getRecordBucketSize()) - info.getRecordCount()) / info.getRecordBucketSize() * 10000) / 100.0f);
            String str6 = "▼" + (kotlin.math.MathKt.roundToInt((float) count / info.getRecordBucketSize() * 10000) / 100.0f);
            String str7;
            switch (info.getStatus()) {
                case ONGOING:
                    // Equality needs finishDate stored at local midnight, as createDefault does.
                    // Any other time of day falls through to D- or D+.
                    if (timeInMillis == info.getFinishDate()) {
                        str7 = "D-day";
                        break;
                    } else {
                        // Whole days by integer division, truncated toward zero; an end two days
                        // after today gives D-2.
                        long dayMillis = 86400000;
                        if (timeInMillis < info.getFinishDate()) {
                            str7 = "D-" + (((int) ((info.getFinishDate() - timeInMillis) / dayMillis)));
                            break;
                        } else {
                            str7 = "D+" + (((int) ((timeInMillis - info.getFinishDate()) / dayMillis)));
                            break;
                        }
                    }
                case WAITING:
                    // WAITING means today is before the start, so this count is positive when the
                    // start is a midnight.
                    str7 = "" + (((int) ((info.getStartDate() - timeInMillis) / 86400000))) + "일 후\n시작";
                    break;
                case FINISHED:
                    str7 = "" + (((int) ((timeInMillis - info.getFinishDate()) / 86400000))) + "일 전\n종료";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String str8 = "목표 " + info.getGoal() + "%중 " + percent + "% 성공";
            String str9;
            // The float percent is compared with the int goal; reaching the goal exactly counts as
            // success.
            if (percent >= info.getGoal()) {
                str9 = "#4CAF50";
            } else {
                str9 = "#F44336";
            }
            // Uses the default locale; the literal text in the pattern stays as written.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault());
            String str10 = simpleDateFormat.format(Long.valueOf(info.getStartDate())) + " ~ " + simpleDateFormat.format(Long.valueOf(info.getFinishDate()));
            String str11 = "\"" + info.getMotivation() + "\"";
            // The trailing null fills the marker parameter of the public constructor.
            return new ChartData(info, str2, str, percent, str8, str9, str3, str4, str5, str6, str7, str10, str11, null);
        }

        public CalendarItemFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reaches the private CalendarItemFactory constructor through its marker overload.
     */
    public static final CalendarItemFactory Companion = new CalendarItemFactory(null);
    private final RecordInfo info;
    private final String statusColor;
    private final String statusLabel;
    private final float percent;
    private final String goalText;
    private final String percentColor;
    private final String upRate;
    private final String downRate;
    private final String upRateTotal;
    private final String downRateTotal;
    private final String dday;
    private final String period;
    private final String title;

    private ChartData(RecordInfo info, String statusLabel, String statusColor, float percent, String goalText, String percentColor, String upRate, String downRate, String upRateTotal, String downRateTotal, String dday, String period, String title) {
        this.info = info;
        this.statusLabel = statusLabel;
        this.statusColor = statusColor;
        this.percent = percent;
        this.goalText = goalText;
        this.percentColor = percentColor;
        this.upRate = upRate;
        this.downRate = downRate;
        this.upRateTotal = upRateTotal;
        this.downRateTotal = downRateTotal;
        this.dday = dday;
        this.period = period;
        this.title = title;
    }

    public ChartData(RecordInfo info, String statusLabel, String statusColor, float percent, String goalText, String percentColor, String upRate, String downRate, String upRateTotal, String downRateTotal, String dday, String period, String title, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(info, statusLabel, statusColor, percent, goalText, percentColor, upRate, downRate, upRateTotal, downRateTotal, dday, period, title);
    }

    public final String getDday() {
        return this.dday;
    }

    public final RecordInfo getInfo() {
        return this.info;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDownRate() {
        return this.downRate;
    }

    public final String getUpRate() {
        return this.upRate;
    }

    public final String getDownRateTotal() {
        return this.downRateTotal;
    }

    public final String getUpRateTotal() {
        return this.upRateTotal;
    }

    public final String getPeriod() {
        return this.period;
    }

    public final String getStatusLabel() {
        return this.statusLabel;
    }

    public final float getPercent() {
        return this.percent;
    }

    public final String getGoalText() {
        return this.goalText;
    }

    public final String getPercentColor() {
        return this.percentColor;
    }

    public final String getStatusColor() {
        return this.statusColor;
    }
}
