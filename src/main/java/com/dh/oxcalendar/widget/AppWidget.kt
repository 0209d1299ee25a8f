/*
 * Glance widget drawing one goal from its Preferences state. With no goal JSON stored it draws an
 * empty rounded card, and a finished goal that is not deleted gets a single info card. Otherwise
 * it shows the month label, the day panel, a weekday header rotated to the set first day, and the
 * month grid at seven records per row. Colours, sizes and content come from the keys declared in
 * the companion, with the first weekday read from PreferenceStore.
 */
package com.dh.oxcalendar.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.dao.PreferenceStore
import calendar.CalendarKt
import calendar.DayInfoPanel
import calendar.InfoCards
import calendar2.CalendarRecord
import calendar2.RecordInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The home-screen widget: the goal's month grid with today's mark, drawn from the state the
 * configure screen and AppWidgetReceiver write (keys below).
 */
class AppWidget : GlanceAppWidget() {

    /**
     * currentState() reads the widget's Preferences state inside the composition, so an update of
     * that state redraws the content with the new values.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { Content(currentState()) }
    }

    @Composable
    private fun Content(prefs: Preferences) {
        // Background alpha runs 0 to 255; unset gives 255, a fully opaque white card.
        val alpha = prefs[alphaKey] ?: 255
        val textSize = prefs[textSizeKey] ?: 20
        val modifier = GlanceModifier.fillMaxSize().background(Color(255, 255, 255, alpha)).cornerRadius(16.dp)
        val infoJson = prefs[infoKey]
        if (infoJson == null) {
            // Not configured yet.
            Box(modifier) {}
            return
        }
        val gson = Gson()
        // Both values are Gson JSON; records decode through a TypeToken so the list keeps its
        // CalendarRecord element type.
        val info = gson.fromJson(infoJson, RecordInfo::class.java)
        val records: List<CalendarRecord> =
            gson.fromJson(prefs[recordsKey], object : TypeToken<List<CalendarRecord>>() {}.type)
        val deleted = prefs[deletedKey] ?: false
        val month = prefs[monthKey] ?: ""
        // A deleted goal skips this card even when finished, and falls through to the grid under
        // the deleted message.
        if (!deleted && info.status == RecordInfo.RangeStatus.FINISHED) {
            InfoCards.showInfoCard(modifier, info.title, currentComposer, 0, 0)
            return
        }
        val title = if (deleted) "삭제된 할 일 입니다." else info.title
        Column(modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(month + "월", style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold))
            DayInfoPanel.showDayInfo(
                GlanceModifier.fillMaxWidth().height(100.dp), 0L, title, 0, records, month,
                prefs[todayKey] ?: 0L, prefs[todayTextKey] ?: "", info, !deleted, currentComposer, 0, 0
            )
            // The week starts on the set first day, as the grid does.
            val startDay = PreferenceStore.INSTANCE.startDayOfWeek
            Row(GlanceModifier.fillMaxWidth()) {
                for (i in 0 until 7) {
                    // Rotates the weekday row to start at startDay, counted from 1: with startDay
                    // 2 the indices run 1, 2, 3, 4, 5, 6, 0, so the row begins with 월 and ends
                    // with 일.
                    val index = (startDay - 1 + i) % 7
                    // Colour follows the index into WEEKDAYS, not the column: 일 at index 0 is red
                    // and 토 at index 6 blue wherever the rotation puts them.
                    val color = when (index) { 0 -> Color.Red; 6 -> Color.Blue; else -> Color.Black }
                    CalendarKt.DayOfWeekText(
                        GlanceModifier.defaultWeight(), WEEKDAYS[index], textSize, color.value.toLong(), currentComposer, 0, 0
                    )
                }
            }
            // Each chunk of seven records is one row of weighted cells; a final chunk of fewer
            // than seven spreads its cells over the full width.
            for (week in records.chunked(7)) {
                Row(GlanceModifier.fillMaxWidth().defaultWeight()) {
                    for (record in week) {
                        CalendarKt.DateCell(GlanceModifier.defaultWeight().fillMaxHeight(), record, textSize, currentComposer, 0, 0)
                    }
                }
            }
        }
    }

    companion object {
        private val WEEKDAYS = arrayOf("일", "월", "화", "수", "목", "금", "토")

        /** The goal the widget shows. */
        val infoIdKey = intPreferencesKey("infoId")
        /** The goal, as Gson JSON of RecordInfo. */
        val infoKey = stringPreferencesKey("info")
        /** The month grid, as Gson JSON of the CalendarRecord list. */
        val recordsKey = stringPreferencesKey("records")
        /** The month, "1" to "12". */
        val monthKey = stringPreferencesKey("month")
        /** Today at midnight, the day the panel shows. */
        val todayKey = longPreferencesKey("today")
        /** Today as "MM.dd". */
        val todayTextKey = stringPreferencesKey("todayText")
        /** The goal was deleted; absent until the receiver has looked. */
        val deletedKey = booleanPreferencesKey("deleted")
        /**
         * Background opacity, 0 to 255; Content uses 255 when unset.
         */
        val alphaKey = intPreferencesKey("alpha")
        /**
         * Text size of the weekday and date cells; Content uses 20 when unset.
         */
        val textSizeKey = intPreferencesKey("textSize")
    }
}
