package calendar

/** Korean day names for Calendar.SUNDAY (1) .. Calendar.SATURDAY (7). */
object WeekDayNames {
    private val names = arrayOf("일요일", "월요일", "화요일", "수요일", "목요일", "금요일", "토요일")

    /**
     * The index is dayOfWeek minus 1. Values outside 1..7 throw ArrayIndexOutOfBoundsException.
     */
    fun getName(dayOfWeek: Int): String = names[dayOfWeek - 1]
}
