package calendar2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observable data for one calendar entry. Setters notify data binding with a property id. id and
 * infoId have no setter, so they are fixed after construction.
 */
public final class Record extends BaseObservable implements Parcelable {
    public static final Creator CREATOR = new Creator(null);

    private long date;

    private int id;

    private int infoId;

    private String memo;

    private Integer ox;

    public final long getDate() {
        return this.date;
    }

    public final int getId() {
        return this.id;
    }

    public final int getInfoId() {
        return this.infoId;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final Integer getOx() {
        return this.ox;
    }

    /**
     * Id 0 marks an empty day. buildDays creates such filler records for days that have no
     * entry.
     */
    public final boolean isNone() {
        return this.id == 0;
    }

    public final void setDate(long date) {
        this.date = date;
        this.notifyPropertyChanged(1);
    }

    public final void setMemo(String memo) {
        Intrinsics.checkNotNullParameter(memo, "value");
        this.memo = memo;
        this.notifyPropertyChanged(6);
    }

    public final void setOx(Integer ox) {
        this.ox = ox;
        this.notifyPropertyChanged(9);
    }

    public Record(int id, int infoId, long date, Integer ox, String memo) {
        super();
        Intrinsics.checkNotNullParameter(memo, "memo");
        this.id = id;
        this.infoId = infoId;
        this.date = date;
        this.ox = ox;
        this.memo = memo;
    }

    /**
     * Each set bit in mask replaces one argument with a default: 1 sets id to 0, 2 sets
     * infoId to -1, 4 sets date to the current time, 8 sets ox to null and 16 sets memo
     * to "".
     */
    public Record(int id, int infoId, long date, Integer ox, String memo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? -1 : infoId, (mask & 4) != 0 ? System.currentTimeMillis() : date, (mask & 8) != 0 ? null : ox, (mask & 16) != 0 ? "" : memo);
    }

    public Record() {
        // Mask 31 sets every bit, giving id 0, infoId -1, the current time, no ox and an
        // empty memo.
        this(0, 0, 0L, null, null, 31, null);
    }

    public Record(Parcel parcel) {
        // Defaults are assigned first and then overwritten. Fields must be read in the same order
        // that writeToParcel writes them.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.id = parcel.readInt();
        this.infoId = parcel.readInt();
        this.date = parcel.readLong();
        // The ox was written with writeValue, so a null ox comes back as null. Any non-Integer
        // value also becomes null.
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer readOx = value instanceof Integer?(Integer)value:null;
        this.ox = readOx;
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
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeInt(this.infoId);
        parcel.writeLong(this.date);
        // writeValue keeps the null case of the optional ox, which writeInt could not.
        parcel.writeValue(this.ox);
        parcel.writeString(this.memo);
    }

    public static final class Creator implements android.os.Parcelable.Creator<Record> {
        @Override
        public Record createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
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
