package com.dh.oxcalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.test.core.app.ApplicationProvider;

import app.dao.InfoDao;
import app.dao.PreferenceStore;
import calendar2.Record;
import calendar2.RecordInfo;

import com.dh.oxcalendar.data.RoomDB;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;

/** Shared steps of the tests: a clean app, goals in its database, its own start. */
public final class TestSupport {
    public static final long DAY = 86400000L;
    /** The app's io work runs on this one thread, so a test can wait for it. */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    static {
        // Every Schedulers.io() call in the app runs on IO, one task at a time in submission
        // order.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(IO));
        // The lists' adapters compare old and new items on a thread of their own: on this one too.
        try {
            // A private static field of the AndroidX builder; if the library renames it, class
            // setup fails with ExceptionInInitializerError.
            Field diffs = AsyncDifferConfig.Builder.class.getDeclaredField("sDiffExecutor");
            diffs.setAccessible(true);
            diffs.set(null, IO);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestSupport() {
    }

    /** Preferences and the database are static in the app: each test starts from none. */
    public static void reset() {
        for (String key : PreferenceStore.INSTANCE.getAll().keySet()) {
            PreferenceStore.INSTANCE.removeKey(key);
        }
        // Closes and drops the static database instance, so no test sees the previous test's open
        // database.
        if (RoomDB.getInstance() != null) {
            RoomDB.getInstance().close();
            RoomDB.setInstance(null);
        }
    }

    /** Runs the database work and the main thread until both are done. */
    public static void idle() {
        // Each pass drains IO and then the main looper; work that bounces between them more than
        // ten times is left undone.
        for (int i = 0; i < 10; i++) {
            try {
                // An empty task queued after all earlier ones: get returns once they have run.
                IO.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static long today() {
        // Local midnight of today in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static InfoDao dao() {
        return App.dao();
    }

    /** A goal as the editor stores it: its day count and its place at the end of the order. */
    public static int addInfo(String title, long start, long finish, int seq) {
        // The fifth and sixth values show on a card as the quoted text and the goal 80 in its
        // summary.
        RecordInfo info = new RecordInfo(0, title, start, finish, "다짐", 80, 0, 0, seq);
        // subscribeOn moves the insert onto IO, and blockingGet waits for it on the test thread.
        int id = dao().insertInfo(info).subscribeOn(Schedulers.io()).blockingGet().intValue();
        // The bucket size is the day count, both ends included: start to start + 9 days gives 10.
        dao().updateRecordBucketSize(id).subscribeOn(Schedulers.io()).blockingAwait();
        return id;
    }

    public static void addRecord(int infoId, long date, int ox) {
        dao().insertRecord(new Record(0, infoId, date, ox, "")).subscribeOn(Schedulers.io()).blockingAwait();
        // The record count is kept in the goal row and does not change on insert alone.
        dao().updateRecordCount(infoId).subscribeOn(Schedulers.io()).blockingAwait();
    }

    public static RecordInfo findInfo(int id) {
        return dao().findInfo(id).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The next activity the given one started, created and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // intent is null when the activity started nothing.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the new activity's database loading finish before the test looks at it.
        idle();
        return activity;
    }

    /** Opens the app from its launcher entry. */
    public static Activity launch() {
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.dh.oxcalendar");
        Activity splash = Robolectric.buildActivity(com.dh.oxcalendar.ui.SplashActivity.class, launch).setup().get();
        idle();
        return splash;
    }
}
