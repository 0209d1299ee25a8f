/*
 * Exercises the Glance home-screen widget end to end under Robolectric. placeWidget gives each
 * test three things: a fresh WorkManager instance, a widget id registered with the shadow
 * AppWidgetManager for AppWidgetReceiver, and one goal. configure() drives AppWidgetInitActivity
 * the way a launcher's configure step would. Assertions read three places: widget rows from the
 * dao, the Glance preferences state looked up by the widget's GlanceId, and the view tree the
 * shadow manager holds for the widget, flattened by views(). Glance redraws asynchronously, so
 * waitFor polls a condition while advancing the main looper.
 */
package com.dh.oxcalendar.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dh.oxcalendar.R
import com.dh.oxcalendar.TestSupport
import com.dh.oxcalendar.ui.record.RecordActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executors

/** The home-screen widget: configured, redrawn after a record, clicked, removed. */
@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val awm = AppWidgetManager.getInstance(context)
    /**
     * Set in placeWidget before every test and read by the helpers and assertions.
     */
    private var widgetId = 0
    private var infoId = 0

    @Before
    fun placeWidget() {
        TestSupport.reset()
        // Glance's sessions run on WorkManager: a fresh one for this test's app (Robolectric leaves
        // applicationInfo.processName unset, so the default process is named here).
        val config = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setDefaultProcessName(context.packageName).build()
        // Installed as the WorkManager instance for the process, so the Glance work triggered in
        // this test runs on the single-thread executor configured above.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        widgetId = shadowOf(awm).createWidget(AppWidgetReceiver::class.java, R.layout.glance_default_loading_layout)
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, AppWidgetReceiver::class.java) }
        // The provider info names AppWidgetReceiver. It is attached to this widget id and also
        // listed as installed, so lookups by that provider find the widget.
        shadowOf(awm).putWidgetInfo(widgetId, info)
        shadowOf(awm).addInstalledProvider(info)
        // The goal runs from today to nine days later, so today falls inside it.
        infoId = TestSupport.addInfo("물 마시기", TestSupport.today(), TestSupport.today() + 9 * TestSupport.DAY, 0)
    }

    /** The launcher's configure step: the configure screen for the widget, then complete. */
    private fun configure(select: (Spinner) -> Unit = {}): Activity {
        // The intent matches a launcher's configure request: the configure action with
        // EXTRA_APPWIDGET_ID, sent explicitly to AppWidgetInitActivity.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(context, AppWidgetInitActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val activity = Robolectric.buildActivity(AppWidgetInitActivity::class.java, intent).setup().get()
        TestSupport.idle()
        // The hook runs after the screen has loaded and before completeButton is pressed. The
        // default does nothing, so the spinner keeps whatever it first selected.
        select(activity.findViewById(R.id.spinner))
        activity.findViewById<View>(R.id.completeButton).performClick()
        TestSupport.idle()
        return activity
    }

    /**
     * getAppWidgetState is a suspend function, hence runBlocking. The platform widget id is mapped
     * to its GlanceId first, so state(other) reads the second widget's preferences.
     */
    private fun state(id: Int = widgetId): Preferences = runBlocking {
        getAppWidgetState(context, PreferencesGlanceStateDefinition, GlanceAppWidgetManager(context).getGlanceIdBy(id))
    }

    /**
     * Depth-first with each parent before its children. For example, a root holding one TextView
     * yields [root, text]. A null root yields an empty list.
     */
    private fun views(v: View? = shadowOf(awm).getViewFor(widgetId)): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOfNotNull(v)

    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Polls for at most 20 seconds. Each round advances the main looper's clock by 50 ms, then
        // sleeps 20 ms of real time so the WorkManager executor thread can progress. On timeout
        // the error lists the widget's current texts.
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; texts: " + texts())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun configuringStoresTheWidgetAndDrawsTheGoal() {
        val activity = configure()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // single() fails unless exactly one row exists for the provider, so configuring must store
        // one row, not several.
        val row = TestSupport.dao().watchWidgetsByProvider(".widget.AppWidgetReceiver").subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(widgetId to infoId, row.id to row.infoId)
        // Both the goal id and today's date must be written into the widget's Glance state.
        assertEquals(infoId, state()[AppWidget.infoIdKey])
        assertEquals(TestSupport.today(), state()[AppWidget.todayKey])
        waitFor("the goal's title") { texts().contains("물 마시기") }
    }

    @Test
    fun configuringAWidgetLeavesTheOtherWidgetAlone() {
        // A second widget for the same receiver that is never configured.
        val other = shadowOf(awm).createWidget(AppWidgetReceiver::class.java, R.layout.glance_default_loading_layout)
        shadowOf(awm).putWidgetInfo(other, AppWidgetProviderInfo().apply { provider = ComponentName(context, AppWidgetReceiver::class.java) })
        // The platform may report the spinner's selection without its view.
        configure { it.onItemSelectedListener!!.onItemSelected(it, null, 0, 0L) }
        assertEquals(infoId, state()[AppWidget.infoIdKey])
        // Configuring the first widget must write nothing into the second widget's state.
        assertEquals(null, state(other)[AppWidget.infoIdKey])
    }

    @Test
    fun aRecordOnTheRecordScreenRedrawsTheWidget() {
        configure()
        waitFor("the goal's title") { texts().contains("물 마시기") }
        val intent = Intent(context, RecordActivity::class.java)
            .putExtra("INFO_ID", infoId).putExtra("DATE", TestSupport.today())
        val record = Robolectric.buildActivity(RecordActivity::class.java, intent).setup().get()
        TestSupport.idle()
        record.findViewById<View>(R.id.saveButton).performClick()
        TestSupport.idle()
        // The save on the record screen must reach the widget's records JSON with ox 2, and then
        // be drawn with mark_o.
        waitFor("the O in the state") { state()[AppWidget.recordsKey]!!.contains("\"ox\":2") }
        waitFor("the O drawn") { views().filterIsInstance<ImageView>().any { shadowOf(it.drawable)?.createdFromResId == R.drawable.mark_o } }
    }

    @Test
    fun clickingTheWidgetOpensTodaysRecord() {
        configure()
        waitFor("the goal's title") { texts().contains("물 마시기") }
        // The first view in depth-first order that has a click listener is taken as the widget's
        // tap target.
        views().first { it.hasOnClickListeners() }.performClick()
        val app = shadowOf(context as android.app.Application)
        var started: Intent? = null
        // nextStartedActivity consumes the started intent, so the lambda keeps it in started for
        // the assertions below.
        waitFor("the record screen") { started = app.nextStartedActivity; started != null }
        assertEquals(RecordActivity::class.java.name, started!!.component!!.className)
        assertEquals(infoId to TestSupport.today(), started!!.getIntExtra("INFO_ID", 0) to started!!.getLongExtra("DATE", 0))
    }

    @Test
    fun removingTheWidgetDeletesItsRow() {
        configure()
        // ACTION_APPWIDGET_DELETED is sent straight to AppWidgetReceiver, as the platform does
        // when a widget is removed.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .setComponent(ComponentName(context, AppWidgetReceiver::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        TestSupport.idle()
        // No row may remain for this provider after the delete broadcast.
        assertEquals(0, TestSupport.dao().watchWidgetsByProvider(".widget.AppWidgetReceiver").subscribeOn(Schedulers.io()).blockingGet().size)
    }
}
