package calendar2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import id.m_2;

import java.util.Calendar;

/**
 * Observable, parcelable settings for one dated range. Most setters notify observers with their
 * own property id.
 */
public final class RecordInfo extends BaseObservable implements Parcelable {

    public static final class ChallengeCreator implements Parcelable.Creator<RecordInfo> {

        private ChallengeCreator() {

        }

        public ChallengeCreator(id.g_2 marker) {
            this();
        }

        @Override
        public RecordInfo createFromParcel(Parcel parcel) {
            m_2.e(parcel, "parcel");
            return new RecordInfo(parcel);
        }

        @Override
        public RecordInfo[] newArray(int i) {
            return new RecordInfo[i];
        }

        // Range from today to one day before the same date next month
        public final RecordInfo createDefault() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            Calendar calendar2 = (Calendar) calendar.clone();
            // Fields 2 and 5 are month and day of month. From 15 January this gives 14 February,
            // and 31 January gives 27 February in a non-leap year.
            calendar2.add(2, 1);
            calendar2.add(5, -1);
            // Mask 499 sets every bit except 4 and 8, so only start and end come from the
            // arguments. goalPercent defaults to 90.
            return new RecordInfo(0, null, calendar.getTimeInMillis(), calendar2.getTimeInMillis(), null, 0, 0, 0, 0, 499, null);
        }
    }

    public static final ChallengeCreator CREATOR = new ChallengeCreator(null);
    private int kind;
    private int goalPercent;
    private String motivation;
    private   String title;
    private long startDateLong;
    private long endDateLong;
    private int progressDays;
    private int remainingDays;
    private int targetDays;

    /**
     * Mask 511 sets all nine bits: empty strings, zero dates and counts, and goalPercent 90.
     */
    public RecordInfo() { this(0, null, 0L, 0L, null, 0, 0, 0, 0, 511, null); }

    public enum RangeStatus {
        WAITING,
        ONGOING,
        FINISHED;
    }

    public RecordInfo(int kind, String title, long startDateLong, long endDateLong, String motivation, int goalPercent, int targetDays, int progressDays, int remainingDays) {
        super();
        m_2.e(title, "title");
        m_2.e(motivation, "motivation");
        this.kind = kind;
        this.title = title;
        this.startDateLong = startDateLong;
        this.endDateLong = endDateLong;
        this.motivation = motivation;
        this.goalPercent = goalPercent;
        this.targetDays = targetDays;
        this.progressDays = progressDays;
        this.remainingDays = remainingDays;
    }

    // Arguments whose bit is set in mask are replaced by their defaults
    public RecordInfo(int kind, String title, long startDateLong, long endDateLong, String motivation, int goalPercent, int targetDays, int progressDays, int remainingDays, int mask, id.g_2 marker) {
        // Bit order follows the parameters: 1 kind, 2 title, 4 start, 8 end, 0x10 motivation, 0x20
        // goalPercent (default 90), 0x40 target, 0x80 progress, 0x100 remaining.
        this((mask & 1) != 0 ? 0 : kind, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? 0L : startDateLong, (mask & 8) == 0 ? endDateLong : 0L,
                (mask & 0x10) == 0 ? motivation : "", (mask & 0x20) != 0 ? 90 : goalPercent, (mask & 0x40) != 0 ? 0 : targetDays,
                (mask & 0x80) != 0 ? 0 : progressDays, (mask & 0x100) == 0 ? remainingDays : 0);
    }

    /**
     * Starts from all defaults, then overwrites each field in exactly the order writeToParcel
     * writes them. Reordering either side misreads the parcel.
     */
    public RecordInfo(Parcel parcel) { this(0, null, 0L, 0L, null, 0, 0, 0, 0, 511, null);
        m_2.e(parcel, "parcel");
        this.kind = parcel.readInt();
        this.title = parcel.readString();
        this.startDateLong = parcel.readLong();
        this.endDateLong = parcel.readLong();
        this.motivation = parcel.readString();
        this.goalPercent = parcel.readInt();
        this.targetDays = parcel.readInt();
        this.progressDays = parcel.readInt();
        this.remainingDays = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final long getEndDateLong() {
        return this.endDateLong;
    }

    public final int getGoalPercent() {
        return this.goalPercent;
    }

    public final int getKind() {
        return this.kind;
    }

    public final String getMotivation() {
        return this.motivation;
    }

    public final int getTargetDays() {
        return this.targetDays;
    }

    public final int getProgressDays() {
        return this.progressDays;
    }

    public final int getRemainingDays() {
        return this.remainingDays;
    }

    public final long getStartDateLong() {
        return this.startDateLong;
    }

    /**
     * WAITING while today's midnight is before the start. ONGOING through the end date, and past
     * it while progressDays is below targetDays. Otherwise FINISHED.
     */
    public final RangeStatus getStatus() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long timeInMillis = calendar.getTimeInMillis();
        RangeStatus rangeStatus = RangeStatus.WAITING;
        if (timeInMillis < this.startDateLong) {
            return rangeStatus;
        }
        long end = this.endDateLong;
        return (timeInMillis <= end || this.progressDays < this.targetDays) ? RangeStatus.ONGOING : RangeStatus.FINISHED;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Kind 0 is also the mask default, so infos built with bit 1 set report true.
     */
    public final boolean isNone() {
        return this.kind == 0;
    }

    public final boolean isActiveOn(long dateLong) {
        long start = this.startDateLong;
        // Half-open window, so the whole end day counts. With the end at midnight on the 10th,
        // 23:59 that day is active and 00:00 on the 11th is not.
        return start <= dateLong && dateLong < this.endDateLong + 86400000;
    }

    public final void setEndDateLong(long relativeLong) {
        this.endDateLong = relativeLong;
        notifyPropertyChanged(2);
    }

    public final void setGoalPercent(int relativeInt) {
        this.goalPercent = relativeInt;
        notifyPropertyChanged(3);
    }

    public final void setMotivation(String value) {
        m_2.e(value, "value");
        this.motivation = value;
        notifyPropertyChanged(8);
    }

    public final void setTargetDays(int relativeInt) {
        this.targetDays = relativeInt;
        notifyPropertyChanged(11);
    }

    public final void setRemainingDays(int relativeInt) {
        this.remainingDays = relativeInt;
        notifyPropertyChanged(13);
    }

    public final void setStartDateLong(long relativeLong) {
        this.startDateLong = relativeLong;
        notifyPropertyChanged(14);
    }

    public final void setTitle(String value) {
        m_2.e(value, "value");
        this.title = value;
        notifyPropertyChanged(15);
    }

    /**
     * Write order must match the Parcel constructor field by field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        m_2.e(parcel, "parcel");
        parcel.writeInt(this.kind);
        parcel.writeString(this.title);
        parcel.writeLong(this.startDateLong);
        parcel.writeLong(this.endDateLong);
        parcel.writeString(this.motivation);
        parcel.writeInt(this.goalPercent);
        parcel.writeInt(this.targetDays);
        parcel.writeInt(this.progressDays);
        parcel.writeInt(this.remainingDays);
    }
}
