/*
 * Turns one RecordInfo and a list of Records into values ready for display: a status label and
 * colour, a success percentage, four projected rates, a day-count text, a goal text, a date period
 * and a quoted title. Factory.create, reached through Companion, reads today's local midnight and
 * info's status, and counts the records that belong to info with ox 2. It derives every value from
 * that count and passes them all to the private constructor. The resulting ChartData is immutable
 * and only exposes getters, so nothing is recomputed until create is called again.
 */
package calendar2;

import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class ChartData {

    public static final class Factory {

        private Factory() {

        }

        /**
         * Counts records of info's id whose ox is exactly 2. From that count and today's local
         * midnight, it derives labels, colours, rates and the day text.
         */
        public final ChartData create(RecordInfo info, List<Record> records) {
            Intrinsics.checkNotNullParameter(info, "info");
            Intrinsics.checkNotNullParameter(records, "records");
            // Zeroing the time of day gives today's local midnight, comparable with stored dates.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long timeInMillis = calendar.getTimeInMillis();
            String statusColor;
            // Only ONGOING gets the first colour string; WAITING and FINISHED share the second.
            if (info.getStatus() == RecordInfo.RangeStatus.ONGOING) {
                statusColor = "#de000000";
            } else {
                statusColor = "#8a000000";
            }

            String statusLabel;
            // Every RangeStatus value has a case, so the default, which throws NoWhenBranchMatchedException, is reached
            // only if a constant is added without one.
            switch (info.getStatus()) {
                case ONGOING:
                    statusLabel = "진행중";
                    break;
                case WAITING:
                    statusLabel = "대기중";
                    break;
                case FINISHED:
                    statusLabel = "종료";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Only records whose infoId equals info's id are considered, so the list may hold
            // records for other infos.
            ArrayList<Record> succeeded = new ArrayList<>();
            for (Record it : records) {
                if (it.getInfoId() == info.getId()) {
                    Integer ox = it.getOx();
                    // A null ox is skipped, not treated as a match.
                    if (ox != null && ox.intValue() == 2) {
                        succeeded.add(it);
                    }
                }
            }
            int count = succeeded.size();
            // A recordCount of zero or less gives 0 instead of dividing by zero. Otherwise the
            // ratio is scaled by 10000 and roundToInt's result divided by 100; for 7 of 9 days that is
            // roundToInt(7777.78) / 100.
            float percent = info.getRecordCount() > 0 ? kotlin.math.MathKt.roundToInt((float) count / info.getRecordCount() * 10000) / 100.0f : 0.0f;
            // Projects one more record that succeeds: (count + 1) / (recordCount + 1). With count
            // 7 and recordCount 9 this is 8 / 10, so 8000, then 80.0, giving ▲80.0.
            String upRate = "▲" + (kotlin.math.MathKt.roundToInt((float) (count + 1) / (info.getRecordCount() + 1) * 10000) / 100.0f);
            // Projects one more record that does not succeed: count / (recordCount + 1). For 7 and
            // 9 this is 7 / 10, giving ▼70.0.
            String downRate = "▼" + (kotlin.math.MathKt.roundToInt((float) count / (info.getRecordCount() + 1) * 10000) / 100.0f);
            // Assumes every remaining slot of the bucket succeeds: (count + recordBucketSize -
            // recordCount) / recordBucketSize. With 7, 9 and a bucket of 30 this is 28 / 30, so
            // roundToInt(9333.33) = 9333, giving ▲93.33.
            String upRateTotal = "▲" + (kotlin.math.MathKt.roundToInt((float) ((count + info.getRecordBucketSize()) - info.getRecordCount()) / info.getRecordBucketSize() * 10000) / 100.0f);
            // Counts only the successes so far against the whole bucket. For 7 of 30 this is
            // roundToInt(2333.33) / 100, giving ▼23.33.
            String downRateTotal = "▼" + (kotlin.math.MathKt.roundToInt((float) count / info.getRecordBucketSize() * 10000) / 100.0f);
            String dday;
            switch (info.getStatus()) {
                case ONGOING:
                    // Equality needs finishDate stored at local midnight, as createDefault does.
                    // Any other time of day falls through to D- or D+.
                    if (timeInMillis == info.getFinishDate()) {
                        dday = "D-day";
                        break;
                    } else {
                        if (timeInMillis < info.getFinishDate()) {
                            // The millisecond difference is divided as a long, so any part of a
                            // day is truncated. A finishDate three midnights ahead gives D-3.
                            dday = "D-" + (((int) ((info.getFinishDate() - timeInMillis) / DateUtils.DAY_IN_MILLIS)));
                            break;
                        } else {
                            dday = "D+" + (((int) ((timeInMillis - info.getFinishDate()) / DateUtils.DAY_IN_MILLIS)));
                            break;
                        }
                    }
                case WAITING:
                    // getStatus returns WAITING only while today's midnight is before startDate,
                    // so this difference is positive.
                    dday = "" + (((int) ((info.getStartDate() - timeInMillis) / DateUtils.DAY_IN_MILLIS))) + "일 후\n시작";
                    break;
                case FINISHED:
                    // FINISHED is reached only after finishDate has passed, so this count of days
                    // is positive, as in the D+ branch.
                    dday = "" + (((int) ((timeInMillis - info.getFinishDate()) / DateUtils.DAY_IN_MILLIS))) + "일 전\n종료";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // percent is a float joined by string concatenation, so a whole value prints with a
            // trailing .0, for example 80.0.
            String goalText = "목표 " + info.getGoal() + "%중 " + percent + "% 성공";
            String percentColor;
            // The float percent is compared with the int goal, and reaching the goal exactly
            // counts as meeting it. With goal 90, a percent of 90.0 gets the first colour and
            // 89.99 the second.
            if (percent >= info.getGoal()) {
                percentColor = "#4CAF50";
            } else {
                percentColor = "#F44336";
            }
            // DateFormat.format accepts a Number as epoch milliseconds, which is why the dates are
            // boxed as Long. The default locale and time zone decide the output.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault());
            String period = simpleDateFormat.format(Long.valueOf(info.getStartDate())) + " ~ " + simpleDateFormat.format(Long.valueOf(info.getFinishDate()));
            // The title shown is info's motivation in double quotes, not info's title field.
            String title = "\"" + info.getMotivation() + "\"";
            // The trailing null fills the marker parameter of the public constructor, which only
            // forwards to the private one.
            return new ChartData(info, statusLabel, statusColor, percent, goalText, percentColor, upRate, downRate, upRateTotal, downRateTotal, dday, period, title, null);
        }

        /**
         * Lets Companion be built from outside Factory's private constructor; marker is ignored.
         */
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reaches the private Factory constructor through its marker overload.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Kept so callers of getInfo can reach the RecordInfo the other values were derived from.
     */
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

    /**
     * Stores every value as given. All derivation happens in Factory.create, so a ChartData never
     * changes after it is built.
     */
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
