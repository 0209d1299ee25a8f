/*
 * Configures a newly placed calendar widget. The user picks an ongoing record info from a spinner
 * and sets background alpha and text size with two seek bars, while a Compose preview redraws from
 * shared mutable states. onCreate loads the ongoing infos on the io scheduler and passes them to
 * initSpinner on the main thread. The complete button first stores a Widget row; initData then
 * loads the current range's records, and updateWidget writes everything into the widget's Glance
 * preferences, refreshes it and returns RESULT_OK. selectedInfo, alphaState and textSizeState are
 * shared between the UI callbacks and the save path, so nothing is saved until an info has been
 * selected.
 */
package com.dh.oxcalendar.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.dh.oxcalendar.App
import com.google.gson.Gson
import app.databinding.ActivityWidgetAppBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import calendar2.CalendarRecord
import calendar2.Widget
import calendar2.Record
import calendar2.RecordInfo
import util.currentCalendar
import util.currentCalendarRange

/**
 * The configuration screen of the calendar app widget.
 */
class AppWidgetInitActivity : AppCompatActivity() {

    /**
     * Id of the widget being configured. onCreate replaces the initial 0 with the intent's id, and
     * the value is used when saving the Widget row, when looking up the Glance id and in the OK
     * result.
     */
    private var appWidgetId = 0
    /**
     * The info picked in the spinner. It stays null until the first selection, and every step of
     * the save path returns early while it is null.
     */
    private var selectedInfo: RecordInfo? = null
    /**
     * Holds the query and insert subscriptions so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Captured when the activity is constructed; its time is the cutoff passed to
     * findOngoingInfos.
     */
    private val calendar = currentCalendar()
    /**
     * Background alpha for both the preview and the saved widget, used as the int alpha channel of
     * a white Color. It starts fully opaque at 255.
     */
    private val alphaState = mutableStateOf(255)
    /**
     * Text size in sp for the date grid. It starts at 20, and the seek bar sets it to progress +
     * 15.
     */
    private val textSizeState = mutableStateOf(20)
    /**
     * Title shown in the preview's title band; it stays empty until an info is selected.
     */
    private val titleState = mutableStateOf("")
    private lateinit var binding: ActivityWidgetAppBinding

    /**
     * Ends the configuration flow with RESULT_OK and the widget id in EXTRA_APPWIDGET_ID, which is
     * how an Android widget host learns that configuration succeeded.
     */
    private fun returnResult() {
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

    /**
     * Draws seven equally weighted weekday labels that fill the row's height. The first label is
     * red, the last is blue and the rest are black.
     */
    @Composable
    fun renderWeekdayRow(modifier: Modifier = Modifier, textSize: Int) {
        Row(modifier) {
            renderDayOfWeekHeader(Modifier.fillMaxHeight().weight(1f), "일", textSize, Color.Red)
            renderDayOfWeekHeader(Modifier.fillMaxHeight().weight(1f), "월", textSize, Color.Black)
            renderDayOfWeekHeader(Modifier.fillMaxHeight().weight(1f), "화", textSize, Color.Black)
            renderDayOfWeekHeader(Modifier.fillMaxHeight().weight(1f), "수", textSize, Color.Black)
            renderDayOfWeekHeader(Modifier.fillMaxHeight().weight(1f), "목", textSize, Color.Black)
            renderDayOfWeekHeader(Modifier.fillMaxHeight().weight(1f), "금", textSize, Color.Black)
            renderDayOfWeekHeader(Modifier.fillMaxHeight().weight(1f), "토", textSize, Color.Blue)
        }
    }

    /**
     * Centers one weekday label in its box at the given size in sp.
     */
    @Composable
    fun renderDayOfWeekHeader(
        modifier: Modifier = Modifier,
        dayOfWeekText: String,
        textSize: Int,
        textColor: Color,
    ) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text(
                text = dayOfWeekText,
                modifier = Modifier,
                style = TextStyle(
                    color = textColor,
                    fontSize = textSize.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }

    /**
     * Lays out the preview in fractions of size rather than the measured size. For the 300 by 400
     * dp passed in, the month band is 400 / 4 = 100 dp and the title band is 400 / 10 = 40 dp, and
     * the grid takes the rest with 20 dp padding. Only the grid uses textSize; the title is fixed
     * at 20 sp.
     */
    @Composable
    fun renderInfoSection(
        modifier: Modifier = Modifier,
        size: DpSize,
        infoTitle: String,
        textSize: Int,
    ) {
        val monthHeight = size.height / 4
        val titleHeight = size.height / 10
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                Modifier.fillMaxWidth().height(monthHeight),
                contentAlignment = Alignment.Center
            ) {
                // The month shown is always the fixed "1" at 40 sp, whatever the current date.
                renderMonthTitle(month = "1", textSize = 40)
            }
            Box(
                Modifier.fillMaxWidth()
                    .height(titleHeight)
                    .background(Color.Gray.copy(alpha = 0.2f))
                    .padding(horizontal = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = infoTitle,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            Box(
                Modifier.fillMaxSize().padding(20.dp),
                contentAlignment = Alignment.Center
            ) {
                renderCalendarGrid(Modifier.fillMaxSize(), textSize)
            }
        }
    }

    /**
     * Appends a fixed suffix to month and draws the result bold and centered.
     */
    @Composable
    fun renderMonthTitle(
        modifier: Modifier = Modifier,
        month: String,
        textSize: Int,
    ) {
        Text(
            text = month + "월",
            modifier = modifier,
            style = TextStyle(
                color = Color.Black,
                fontSize = textSize.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        )
    }

    /**
     * Draws one grid day from a CalendarRecord: an optional mark image that fills the cell, with
     * the bold label on top.
     */
    @Composable
    fun renderDateCell(
        modifier: Modifier = Modifier,
        recordDateModel: CalendarRecord,
        textSize: Int,
    ) {
        Box(modifier, contentAlignment = Alignment.Center) {
            // Only visible cells draw anything; invisible ones leave an empty box that still takes
            // its share of the row width.
            if (recordDateModel.visibility == View.VISIBLE) {
                // A markRes of 0 means no background image, so only the day text is drawn.
                if (recordDateModel.markRes != 0) {
                    Image(
                        painter = painterResource(recordDateModel.markRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                Text(
                    text = recordDateModel.label,
                    style = TextStyle(
                        color = Color(android.graphics.Color.parseColor(recordDateModel.color)).copy(alpha = 1f),
                        fontSize = textSize.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }

    /**
     * Stacks the weekday row and one row per seven items, each with weight 1, so all rows get an
     * equal share of the height. The 35 sample items give 5 week rows, 6 rows in all.
     */
    @Composable
    fun renderCalendarGrid(
        modifier: Modifier = Modifier,
        textSize: Int,
    ) {
        Column(modifier) {
            renderWeekdayRow(Modifier.fillMaxWidth().weight(1f), textSize)
            // Sample month shown in the preview: five weeks of seven days
            val items = listOf(
                CalendarRecord.FACTORY.createDay(0, 1, 1, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 2, 2, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 3, 3, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 4, 4, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 5, 5, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 6, 6, Record(0, 0, 0L, 1, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 7, 7, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 8, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 9, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 10, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 11, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 12, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 13, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 14, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 15, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 16, 0, Record(0, 0, 0L, 1, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 17, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 18, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 19, 0, Record(0, 0, 0L, 1, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 20, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 21, 0, Record(0, 0, 0L, 2, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 22, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 23, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 24, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 25, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 26, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 27, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 28, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 29, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 30, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 31, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.VISIBLE),
                CalendarRecord.FACTORY.createDay(0, 32, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.INVISIBLE),
                CalendarRecord.FACTORY.createDay(0, 33, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.INVISIBLE),
                CalendarRecord.FACTORY.createDay(0, 34, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.INVISIBLE),
                CalendarRecord.FACTORY.createDay(0, 35, 0, Record(0, 0, 0L, 0, ""), RecordInfo(), View.INVISIBLE),
            )
            // Integer division drops any trailing items that do not fill a whole week.
            for (i in 0 until items.size / 7) {
                Row(Modifier.fillMaxWidth().weight(1f)) {
                    for (index in 0 until 7) {
                        // Row-major index: for example, row 2 and column 3 read items[2 * 7 + 3],
                        // which is items[17].
                        val item = items[i * 7 + index]
                        renderDateCell(Modifier.fillMaxSize().weight(1f), item, textSize)
                    }
                }
            }
        }
    }

    /**
     * Maps the platform appWidgetId to the GlanceId that updateAppWidgetState and AppWidget.update
     * need.
     */
    private fun getGlanceId(appWidgetId: Int): GlanceId {
        // Each call creates a new single-thread context, closed once the id is read; runBlocking
        // below waits on it, so the caller's thread is held until the widget ids are read.
        return newSingleThreadContext("name").use { context ->
            runBlocking {
                withContext(context) {
                    GlanceAppWidgetManager(this@AppWidgetInitActivity).getGlanceIdBy(appWidgetId)
                }
            }
        }
    }

    /**
     * Loads the current range's records for the selected info and pushes them to the widget. It
     * returns without loading while no info is selected.
     */
    private fun initData() {
        if (selectedInfo == null) return
        // The same range gives both the query bounds and the range that buildDays lays the days
        // out over.
        val calendarRange = currentCalendarRange()

        disposables += App.dao().findRecordsBetween(selectedInfo!!.id, calendarRange.firstDateLong, calendarRange.lastDateLong)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { records ->
                val recordDateModelList = CalendarRecord.FACTORY.buildDays(selectedInfo!!, records, calendarRange)
                updateWidget(recordDateModelList)
            }
    }

    /**
     * Fills the spinner with the titles of the ongoing infos. With none, it shows a toast and
     * finishes without setResult, so the host gets the default canceled result.
     */
    private fun initSpinner(infos: List<RecordInfo>) {
        if (infos.isEmpty()) {
            Toast.makeText(this, "진행중인 할 일이 하나도 없습니다.", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val spinner = binding.spinner
        // Adapter positions match indices into infos, which onItemSelected relies on.
        spinner.adapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                infos.map { it.title }
            )
        spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Updating titleState as well makes the preview's title band recompose with
                    // the chosen title.
                    selectedInfo = infos[position]
                    selectedInfo?.let { titleState.value = it.title }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Falls back to the first entry when the selection is cleared.
                    parent?.setSelection(0)
                }
            }
    }


    /**
     * Wires both seek bars to the Compose states and sets the preview content. The preview reads
     * those states, so it recomposes whenever either bar moves or a title is chosen.
     */
    private fun initSeekBars() {
        binding.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is used directly as the alpha channel, whether or not the change came
                // from the user.
                alphaState.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.textSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Offset of 15: progress 0 gives 15 sp and progress 5 gives 20 sp.
                textSizeState.value = progress + 15
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // The preview is fixed at 300 by 400 dp, which sets the section's band heights. Alpha only
        // tints its white rounded background; the text stays opaque.
        binding.composeView.setContent {
            renderInfoSection(
                Modifier.background(Color(255, 255, 255, alphaState.value), RoundedCornerShape(16.dp))
                    .fillMaxSize(),
                DpSize(300.dp, 400.dp),
                titleState.value,
                textSizeState.value
            )
        }
    }

    /**
     * Saves the chosen settings as a Widget row and, once the insert completes, continues with
     * initData. It does nothing while no info is selected.
     */
    private fun saveWidgetModel() {
        if (selectedInfo == null) return
        // The provider's short class name is stored with the settings, so the row records which
        // widget provider it belongs to.
        val providerName = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId).provider.shortClassName
        val widgetModel = Widget(
            appWidgetId,
            selectedInfo!!.id,
            providerName,
            alphaState.value,
            textSizeState.value
        )
        // insertWidget runs on the io scheduler and its completion calls initData there;
        // initData then observes on the main thread, so updateWidget and returnResult run on the
        // main thread.
        disposables += App.dao().insertWidget(widgetModel)
            .subscribeOn(Schedulers.io())
            .subscribe(::initData)

    }

    /**
     * Writes the widget's complete display state into its Glance preferences, redraws the widget
     * and only then reports success.
     */
    private fun updateWidget(recordDateModelList: List<CalendarRecord>) {
        val glanceId = getGlanceId(appWidgetId)
        // A fresh calendar is read here instead of the field, so month and today reflect the
        // moment of saving.
        val calendar = currentCalendar()
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val todayMillis = calendar.timeInMillis
        // Today's text is the month and day with two digits each, for example 03.07.
        val todayText = SimpleDateFormat(
            "MM.dd",
            Locale.getDefault()
        ).format(todayMillis)
        val gson = Gson()
        // runBlocking holds the thread until the state is written and the widget has redrawn. This
        // means returnResult below runs only after the widget shows the new data.
        runBlocking {
            updateAppWidgetState(this@AppWidgetInitActivity, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[AppWidget.alphaKey] = alphaState.value
                    this[AppWidget.textSizeKey] = textSizeState.value
                    this[AppWidget.infoIdKey] = selectedInfo!!.id
                    // The info and the record list are stored as Gson JSON strings in string
                    // preferences, so the widget side must parse them back from JSON.
                    this[AppWidget.infoKey] = gson.toJson(selectedInfo!!)
                    this[AppWidget.recordsKey] = gson.toJson(recordDateModelList)
                    this[AppWidget.monthKey] = month.toString()
                    this[AppWidget.todayKey] = todayMillis
                    this[AppWidget.todayTextKey] = todayText
                }
            }
            AppWidget().update(this@AppWidgetInitActivity, glanceId)
        }
        returnResult()
    }

    /**
     * Closes with RESULT_CANCELED and an empty Intent; the View argument is not read.
     */
    fun onCancelButtonClicked(v: View) {
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Same null guard as saveWidgetModel, so tapping before any selection has no effect.
     */
    fun onCompleteButtonClicked(v: View) {
        if (selectedInfo == null) return
        saveWidgetModel()
    }

    /**
     * The order matters: binding must be inflated before initSeekBars and, later, initSpinner
     * touch its views. If the intent has no widget id, appWidgetId becomes INVALID_APPWIDGET_ID.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWidgetAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Find the widget id from the intent.
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        initSeekBars()
        // Ongoing infos are queried off the main thread using the time captured in calendar, and
        // initSpinner receives the list on the main thread.
        disposables += App.dao().findOngoingInfos(calendar.timeInMillis)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::initSpinner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops any pending query or insert from calling back into the destroyed
        // activity.
        disposables.dispose()
    }
}
