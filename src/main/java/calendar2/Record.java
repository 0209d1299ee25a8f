package calendar2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import id.DefaultConstructorMarker;
import id.KotlinIntrinsics;

/**
 * Observable data for one calendar entry. Setters notify data binding with a property id. type and
 * sortOrder have no setter, so they are fixed after construction.
 */
public final class Record extends BaseObservable implements Parcelable {
    public static final Creator CREATOR = new Creator(null);

    private long timeMillis;

    private int type;

    private int sortOrder;

    private String memo;

    private Integer mark;

    public final long getTimeMillis() {
        return this.timeMillis;
    }

    public final int getType() {
        return this.type;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final Integer getMark() {
        return this.mark;
    }

    /**
     * Type 0 marks an empty day. buildDays creates such filler records for days that have no
     * entry.
     */
    public final boolean isNone() {
        return this.type == 0;
    }

    public final void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        this.notifyPropertyChanged(1);
    }

    public final void setMemo(String memo) {
        KotlinIntrinsics.checkNotNullParameter(memo, "value");
        this.memo = memo;
        this.notifyPropertyChanged(6);
    }

    public final void setMark(Integer mark) {
        this.mark = mark;
        this.notifyPropertyChanged(9);
    }

    public Record(int type, int sortOrder, long timeMillis, Integer mark, String memo) {
        super();
        KotlinIntrinsics.checkNotNullParameter(memo, "memo");
        this.type = type;
        this.sortOrder = sortOrder;
        this.timeMillis = timeMillis;
        this.mark = mark;
        this.memo = memo;
    }

    /**
     * Each set bit in mask replaces one argument with a default: 1 sets type to 0, 2 sets
     * sortOrder to -1, 4 sets timeMillis to the current time, 8 sets mark to null and 16 sets memo
     * to "".
     */
    public Record(int type, int sortOrder, long timeMillis, Integer mark, String memo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? -1 : sortOrder, (mask & 4) != 0 ? System.currentTimeMillis() : timeMillis, (mask & 8) != 0 ? null : mark, (mask & 16) != 0 ? "" : memo);
    }

    public Record() {
        // Mask 31 sets every bit, giving type 0, sortOrder -1, the current time, no mark and an
        // empty memo.
        this(0, 0, 0L, (Integer)null, (String)null, 31, (DefaultConstructorMarker)null);
    }

    public Record(Parcel parcel) {
        // Defaults are assigned first and then overwritten. Fields must be read in the same order
        // that writeToParcel writes them.
        this();
        KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
        this.type = parcel.readInt();
        this.sortOrder = parcel.readInt();
        this.timeMillis = parcel.readLong();
        // The mark was written with writeValue, so a null mark comes back as null. Any non-Integer
        // value also becomes null.
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer readMark = value instanceof Integer?(Integer)value:null;
        this.mark = readMark;
        String readMemo = parcel.readString();
        // A null memo from the parcel becomes "" so that memo stays non-null.
        this.memo = readMemo != null ? readMemo : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.type);
        parcel.writeInt(this.sortOrder);
        parcel.writeLong(this.timeMillis);
        // writeValue keeps the null case of the optional mark, which writeInt could not.
        parcel.writeValue(this.mark);
        parcel.writeString(this.memo);
    }

    public static final class Creator implements android.os.Parcelable.Creator<Record> {
        @Override
        public Record createFromParcel(Parcel parcel) {
            KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
            return new Record(parcel);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
