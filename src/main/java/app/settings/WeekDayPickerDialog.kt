/*
 * Turns the seven Calendar weekday constants into a tappable list of their WeekDayNames labels and
 * reports the chosen constant back through WeekDayListener.
 */
package app.settings

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import calendar.WeekDayNames
import java.util.Calendar

/** Lists the seven days; a tap hands Calendar.SUNDAY..SATURDAY to the listener. */
class WeekDayPickerDialog(context: Context, private val listener: WeekDayListener) : AlertDialog(context) {
    interface WeekDayListener {
        fun onDaySelected(dialog: WeekDayPickerDialog, dayOfWeek: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val days = (Calendar.SUNDAY..Calendar.SATURDAY).toList()
        val list = ListView(context)
        list.id = android.R.id.list
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, days.map { WeekDayNames.getName(it) })
        // The row position indexes days, so position 0 gives Calendar.SUNDAY (1) and position 6
        // gives Calendar.SATURDAY (7); nothing here dismisses the dialog.
        list.setOnItemClickListener { _, _, position, _ -> listener.onDaySelected(this, days[position]) }
        setTitle("주 시작요일")
        setView(list)
        // The view is set before super.onCreate so AlertDialog installs it while building its
        // content.
        super.onCreate(savedInstanceState)
    }
}
