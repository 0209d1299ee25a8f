/*
 * Holds four mutable long values: a first and last date, and a first and last visible date.
 * Equality and hashing cover all four. The no-argument constructor marks every field as unset with
 * -1. The four-argument constructor stores its values as given, with no check on how they are
 * ordered.
 */
package calendar2;

public final class CalendarRange {
    private long firstDateLong;
    private long firstVisibleDateLong;
    private long lastDateLong;
    private long lastVisibleDateLong;

    public CalendarRange() {
        // Mask 15 sets all four bits, so an instance built this way has every field at -1.
        this(0L, 0L, 0L, 0L, 15, null);
    }

    public CalendarRange(long firstDateLong, long lastDateLong, long firstVisibleDateLong, long lastVisibleDateLong) {
        this.firstDateLong = firstDateLong;
        this.lastDateLong = lastDateLong;
        this.firstVisibleDateLong = firstVisibleDateLong;
        this.lastVisibleDateLong = lastVisibleDateLong;
    }

    // Fields whose bit is set in mask get -1
    public CalendarRange(long firstDateLong, long lastDateLong, long firstVisibleDateLong, long lastVisibleDateLong, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 replaces firstDateLong, 2 lastDateLong, 4 firstVisibleDateLong and 8
        // lastVisibleDateLong. The bit order follows the parameter order, not the field
        // declaration order, and marker is not read.
        this((mask & 1) != 0 ? -1L : firstDateLong, (mask & 2) != 0 ? -1L : lastDateLong, (mask & 4) != 0 ? -1L : firstVisibleDateLong, (mask & 8) != 0 ? -1L : lastVisibleDateLong);
    }

    public final long getFirstDateLong() {
        return this.firstDateLong;
    }

    public final long getFirstVisibleDateLong() {
        return this.firstVisibleDateLong;
    }

    public final long getLastDateLong() {
        return this.lastDateLong;
    }

    public final long getLastVisibleDateLong() {
        return this.lastVisibleDateLong;
    }

    /**
     * The setters accept any value, including -1. equals and hashCode read these fields, so
     * changing one while the object is a key in a hash-based collection leaves it under its old
     * hash.
     */
    public final void setFirstDateLong(long firstDateLong) {
        this.firstDateLong = firstDateLong;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CalendarRange) {
            CalendarRange calendarRange = (CalendarRange) obj;
            if (this.firstDateLong != calendarRange.firstDateLong) {
                return false;
            }
            if (this.lastDateLong != calendarRange.lastDateLong) {
                return false;
            }
            if (this.firstVisibleDateLong != calendarRange.firstVisibleDateLong) {
                return false;
            }
            return this.lastVisibleDateLong == calendarRange.lastVisibleDateLong;
        }
        return false;
    }

    public final void setFirstVisibleDateLong(long firstVisibleDateLong) {
        this.firstVisibleDateLong = firstVisibleDateLong;
    }

    public final void setLastDateLong(long lastDateLong) {
        this.lastDateLong = lastDateLong;
    }

    public final void setLastVisibleDateLong(long lastVisibleDateLong) {
        this.lastVisibleDateLong = lastVisibleDateLong;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields equals compares, in parameter order, with the usual
        // multiplier 31, so equal ranges always hash alike.
        return (((((Long.hashCode(this.firstDateLong) * 31) + Long.hashCode(this.lastDateLong)) * 31) + Long.hashCode(this.firstVisibleDateLong)) * 31) + Long.hashCode(this.lastVisibleDateLong);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CalendarRange(firstDateLong=");
        sb.append(this.firstDateLong);
        sb.append(", lastDateLong=");
        sb.append(this.lastDateLong);
        sb.append(", firstVisibleDateLong=");
        sb.append(this.firstVisibleDateLong);
        sb.append(", lastVisibleDateLong=");
        // Gives, for example, CalendarRange(firstDateLong=-1, lastDateLong=-1,
        // firstVisibleDateLong=-1, lastVisibleDateLong=-1) for the no-argument constructor.
        return (sb.append(this.lastVisibleDateLong) + ")").toString();
    }
}
