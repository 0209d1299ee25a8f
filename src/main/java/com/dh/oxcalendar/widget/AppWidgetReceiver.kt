/*
 * Refreshes home-screen widgets when a custom broadcast arrives. For one info id it loads the
 * record info and that id's records within the current calendar range on an IO thread. It builds
 * day models from them, writes the results as JSON and text into the Glance preferences of every
 * widget bound to that id, and redraws those widgets. With no id in the intent, it refreshes each
 * distinct info id stored for this provider. Removed widgets have their stored rows deleted.
 */
package com.dh.oxcalendar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.dh.oxcalendar.App
import com.dh.oxcalendar.R
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import calendar2.CalendarRange
import calendar2.CalendarRecord
import calendar2.Widget
import calendar2.Record
import calendar2.RecordInfo
import util.currentCalendar
import util.currentCalendarRange

/**
 * Calendar App Widget
 */
class AppWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = AppWidget()

    private fun zipInfoAndRecords(
        info: RecordInfo,
        records: List<Record>
    ) = Pair(info, records)

    private fun markDeleted(
        deleted: Ref.BooleanRef,
        pair: Pair<RecordInfo, List<Record>>
    ) {
        // findInfo falls back to a default RecordInfo() when it emits nothing; if the info reports
        // isNone, the shared flag is set so the widgets store deletedKey as true.
        if (pair.first.isNone) deleted.element = true
    }

    private fun loadAndSaveWidgetData(
        calendarRange: CalendarRange,
        context: Context,
        infoId: Int,
        deleted: Ref.BooleanRef,
        pair: Pair<RecordInfo, List<Record>>
    ) {
        val (info, records) = pair
        val recordDateModelList = CalendarRecord.FACTORY.buildDays(info, records, calendarRange)
        val calendar = currentCalendar()
        // Calendar.MONTH is zero-based, so March gives 2 and is stored as "3".
        val month = calendar.get(Calendar.MONTH) + 1
        val time = calendar.timeInMillis
        val todayText = SimpleDateFormat("MM.dd", Locale.getDefault()).format(time)
        val gson = Gson()
        // runBlocking holds the calling thread, which is the main thread after observeOn, until
        // every state write and redraw for every glance id has finished.
        runBlocking {
            GlanceAppWidgetManager(context).getGlanceIds(AppWidget::class.java).forEach { glanceId ->
                var isUpdated = false
                // Every widget's state is opened, but values are written only when its stored
                // infoIdKey equals this id; isUpdated records that so the redraw below is limited
                // to those widgets.
                updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) {
                    it.toMutablePreferences().apply {
                        // 이 정보 ID를 표시하는 위젯만 갱신
                        if (this[AppWidget.infoIdKey] == infoId) {
                            this[AppWidget.recordsKey] = gson.toJson(recordDateModelList)
                            this[AppWidget.monthKey] = "$month"
                            this[AppWidget.todayKey] = time
                            this[AppWidget.todayTextKey] = todayText
                            this[AppWidget.infoKey] = gson.toJson(info)
                            this[AppWidget.deletedKey] = deleted.element
                            isUpdated = true
                        }
                    }
                }
                // update re-renders the widget from the preferences just saved.
                if (isUpdated) AppWidget().update(context, glanceId)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun updateAppWidget(context: Context, infoId: Int) {
        val calendarRange = currentCalendarRange()
        // Mutable box shared by doOnSuccess and the subscriber; it starts false and is set before
        // loadAndSaveWidgetData reads it.
        val deleted = Ref.BooleanRef()
        // zip waits for both queries; if either fails, the error is only printed and no widget
        // state changes.
        Single.zip(
            App.dao().findInfo(infoId).defaultIfEmpty(RecordInfo()),
            App.dao().findRecordsBetween(infoId, calendarRange.firstDateLong, calendarRange.lastDateLong),
            ::zipInfoAndRecords
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { p -> markDeleted(deleted, p) }
            .subscribe(
                { p -> loadAndSaveWidgetData(calendarRange, context, infoId, deleted, p) },
                Throwable::printStackTrace
            )
    }

    private fun extractInfoIds(list: List<Widget>): Set<Int> {
        // toSet drops duplicates, so several widgets showing the same info id trigger one refresh.
        return list.map { it.infoId }.toSet()
    }

    private fun updateWidgetsFromIds(receiver: AppWidgetReceiver, context: Context, ids: Set<Int>) {
        ids.forEach { receiver.updateAppWidget(context, it) }
    }

    private fun logLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Each removed widget id's row is deleted on the IO thread without waiting for the result.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { id ->
            App.dao().deleteWidget(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
        super.onDeleted(context, appWidgetIds)
    }

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == context.getString(R.string.action_widget_updated)) {
            // A missing extra yields -1, which selects the refresh-all path.
            val selectedInfoId = intent.getIntExtra("INFO_ID", -1)
            if (selectedInfoId != -1) {
                updateAppWidget(context, selectedInfoId)
            } else {
                // Each emission of the stored widget list for this provider refreshes every
                // distinct info id in it.
                App.dao().watchWidgetsByProvider(".widget.AppWidgetReceiver")
                    .map(::extractInfoIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { ids -> updateWidgetsFromIds(this, context, ids) },
                        ::logLoadError
                    )
            }
        }
        // super.onReceive still dispatches the standard widget actions, including deletion to
        // onDeleted.
        super.onReceive(context, intent)
    }
}
