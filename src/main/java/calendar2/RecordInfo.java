/*
 * Holds one tracked range: id, title, motivation, start and finish dates, a goal, and the counts
 * recordCount, recordBucketSize and seq. Each setter stores its value and then notifies
 * data-binding observers through BaseObservable. id and recordCount can only be set through a
 * constructor or a parcel. Instances travel as Parcelables, with Creator rebuilding them from a
 * Parcel and also building a month-long default. The status is not stored: getStatus computes it
 * from today's local midnight on every call.
 */
package calendar2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class RecordInfo extends BaseObservable implements Parcelable {

    /**
     * Serves both as the Parcelable creator and as the source of createDefault.
     */
    public static final class Creator implements Parcelable.Creator<RecordInfo> {

        private Creator() {

        }

        public Creator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public RecordInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads fields in the order writeToParcel
            // writes them.
            return new RecordInfo(parcel);
        }

        @Override
        public RecordInfo[] newArray(int size) {
            return new RecordInfo[size];
        }

        // Range from today to one day before the same date next month
        public final RecordInfo createDefault() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Cloning lets the end date be moved without changing the start date that is read
            // afterwards.
            Calendar calendar2 = (Calendar) calendar.clone();
            // From 15 January this gives 14 February, and 31 January gives 27 February in a
            // non-leap year.
            calendar2.add(Calendar.MONTH, 1);
            calendar2.add(Calendar.DAY_OF_MONTH, -1);
            // Mask 499 sets every bit except 4 and 8, so only start and end come from the
            // arguments. goal defaults to 90.
            return new RecordInfo(0, null, calendar.getTimeInMillis(), calendar2.getTimeInMillis(), null, 0, 0, 0, 0, 499, null);
        }
    }

    /**
     * Android looks up a static field named CREATOR on each Parcelable class to rebuild instances
     * from a Parcel.
     */
    public static final Creator CREATOR = new Creator(null);
    /**
     * Field declaration order plays no part; parcels and the mask constructor follow their own
     * fixed orders.
     */
    private int id;
    private int goal;
    private String motivation;
    private   String title;
    private long startDate;
    private long finishDate;
    private int recordCount;
    private int seq;
    private int recordBucketSize;

    /**
     * Mask 511 sets all nine bits: empty strings, zero dates and counts, and goal 90.
     */
    public RecordInfo() { this(0, null, 0L, 0L, null, 0, 0, 0, 0, 511, null); }

    public enum RangeStatus {
        WAITING,
        ONGOING,
        FINISHED;
    }

    /**
     * Only title and motivation are checked for null. Nothing checks that startDate is at or
     * before finishDate, or that the counts are non-negative.
     */
    public RecordInfo(int id, String title, long startDate, long finishDate, String motivation, int goal, int recordBucketSize, int recordCount, int seq) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(motivation, "motivation");
        this.id = id;
        this.title = title;
        this.startDate = startDate;
        this.finishDate = finishDate;
        this.motivation = motivation;
        this.goal = goal;
        this.recordBucketSize = recordBucketSize;
        this.recordCount = recordCount;
        this.seq = seq;
    }

    // Arguments whose bit is set in mask are replaced by their defaults
    public RecordInfo(int id, String title, long startDate, long finishDate, String motivation, int goal, int recordBucketSize, int recordCount, int seq, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit order follows the parameters: 1 id, 2 title, 4 start, 8 end, 0x10 motivation, 0x20
        // goal (default 90), 0x40 recordBucketSize, 0x80 recordCount, 0x100 seq.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? 0L : startDate, (mask & 8) == 0 ? finishDate : 0L,
                (mask & 0x10) == 0 ? motivation : "", (mask & 0x20) != 0 ? 90 : goal, (mask & 0x40) != 0 ? 0 : recordBucketSize,
                (mask & 0x80) != 0 ? 0 : recordCount, (mask & 0x100) == 0 ? seq : 0);
    }

    /**
     * First fills every field with the mask defaults, then overwrites them in the exact order
     * writeToParcel uses. Reordering one side without the other shifts every later value.
     */
    public RecordInfo(Parcel parcel) { this(0, null, 0L, 0L, null, 0, 0, 0, 0, 511, null);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.startDate = parcel.readLong();
        this.finishDate = parcel.readLong();
        this.motivation = parcel.readString();
        this.goal = parcel.readInt();
        this.recordBucketSize = parcel.readInt();
        this.recordCount = parcel.readInt();
        this.seq = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public final long getFinishDate() {
        return this.finishDate;
    }

    public final int getGoal() {
        return this.goal;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMotivation() {
        return this.motivation;
    }

    public final int getRecordBucketSize() {
        return this.recordBucketSize;
    }

    public final int getRecordCount() {
        return this.recordCount;
    }

    public final int getSeq() {
        return this.seq;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    /**
     * WAITING while today's midnight is before the start. ONGOING through the end date, and past
     * it while recordCount is below recordBucketSize. Otherwise FINISHED.
     */
    public final RangeStatus getStatus() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        if (timeInMillis < this.startDate) {
            return RangeStatus.WAITING;
        }
        // Example: finishDate was yesterday, recordCount is 5 and recordBucketSize is 30, so the
        // status is still ONGOING. Once recordCount reaches 30, it is FINISHED.
        return (timeInMillis <= this.finishDate || this.recordCount < this.recordBucketSize) ? RangeStatus.ONGOING : RangeStatus.FINISHED;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Id 0 is also the mask default, so infos built with bit 1 set report true.
     */
    public final boolean isNone() {
        return this.id == 0;
    }

    public final boolean isActiveOn(long dateLong) {
        // finishDate plus one day makes the whole finish day active: a finishDate at midnight of
        // the 10th admits 23:59 on the 10th but not midnight of the 11th. startDate is inclusive.
        return this.startDate <= dateLong && dateLong < this.finishDate + DateUtils.DAY_IN_MILLIS;
    }

    public final void setFinishDate(long value) {
        this.finishDate = value;
        // Each setter notifies with its own fixed property id after storing, so observers read the
        // new value.
        notifyPropertyChanged(2);
    }

    public final void setGoal(int value) {
        this.goal = value;
        notifyPropertyChanged(3);
    }

    public final void setMotivation(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.motivation = value;
        notifyPropertyChanged(8);
    }

    public final void setRecordBucketSize(int value) {
        this.recordBucketSize = value;
        notifyPropertyChanged(11);
    }

    public final void setSeq(int value) {
        this.seq = value;
        notifyPropertyChanged(13);
    }

    public final void setStartDate(long value) {
        this.startDate = value;
        notifyPropertyChanged(14);
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.title = value;
        notifyPropertyChanged(15);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the nine fields in a fixed order that the Parcel constructor reads back one for
        // one.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeLong(this.startDate);
        parcel.writeLong(this.finishDate);
        parcel.writeString(this.motivation);
        parcel.writeInt(this.goal);
        parcel.writeInt(this.recordBucketSize);
        parcel.writeInt(this.recordCount);
        parcel.writeInt(this.seq);
    }
}
