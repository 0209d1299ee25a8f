/*
 * Exercises the DAO returned by RoomDB.Companion.getDatabase against a real SQLite file. It covers
 * storing, reordering, updating and deleting goals (infos) and their daily records, the query for
 * goals still open, and the upgrade of a version-1 file. Each Rx Single or Completable is
 * subscribed on the io scheduler and awaited, so the test thread gets a plain value.
 * TestSupport.reset runs before each test. The upgrade tests write a raw version-1 file before the
 * first getDatabase call opens it.
 */
package com.dh.oxcalendar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import app.dao.InfoDao;
import com.dh.oxcalendar.TestSupport;
import calendar2.Record;
import calendar2.RecordInfo;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer as the app opens it: RoomDB.Companion.getDatabase with its migrations. */
@RunWith(RobolectricTestRunner.class)
public class RoomDBTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    static final long DAY = 86400000L;
    /**
     * Integer division rounds down to a whole day: 1,700,000,000,000 / 86,400,000 = 19,675, and
     * times DAY that gives 1,699,920,000,000.
     */
    static final long START = 1_700_000_000_000L / DAY * DAY;

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void clean() {
        TestSupport.reset();
    }

    private InfoDao dao() {
        return RoomDB.Companion.getDatabase(context).getDao();
    }

    private static <T> T get(io.reactivex.rxjava3.core.Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void run(io.reactivex.rxjava3.core.Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Each goal spans START to START + 9 days. updateRecordBucketSize runs right after the insert,
     * so the stored bucket size is derived from that period; 9 days apart gives 10, as asserted
     * below.
     */
    private int addInfo(String title, int seq) {
        RecordInfo info = new RecordInfo(0, title, START, START + 9 * DAY, "why", 80, 0, 0, seq);
        int id = get(dao().insertInfo(info)).intValue();
        run(dao().updateRecordBucketSize(id));
        return id;
    }

    private RecordInfo findInfo(int id) {
        return dao().findInfo(id).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void infosAndRecordsAreStoredUpdatedAndDeleted() {
        int first = addInfo("run", 2);
        int second = addInfo("read", 1);
        RecordInfo info = findInfo(first);
        assertEquals("run", info.getTitle());
        assertEquals(10, info.getRecordBucketSize());
        List<RecordInfo> all = get(dao().findAllInfos());
        // findAllInfos orders by seq, so "read" (seq 1) comes before "run" (seq 2).
        assertEquals(second, all.get(0).getId());

        // The arguments are the new seq and then the goal id. Giving "read" seq 5 moves "run" to
        // the front.
        run(dao().updateInfoSeq(5, second));
        assertEquals(first, get(dao().findAllInfos()).get(0).getId());
        assertEquals(5, findInfo(second).getSeq());

        run(dao().insertRecord(new Record(0, first, START + DAY, 2, "ok")));
        run(dao().insertRecord(new Record(0, first, START + 2 * DAY, 1, "")));
        run(dao().insertRecord(new Record(0, first, START + 20 * DAY, 2, "")));
        // The count includes the record at day 20, which lies outside the period, giving 3.
        run(dao().updateRecordCount(first));
        assertEquals(3, findInfo(first).getRecordCount());

        Record record = dao().findRecord(first, START + DAY).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(Integer.valueOf(2), record.getOx());
        record.setOx(1);
        run(dao().updateRecord(record));
        // The range START to START + DAY returns the record dated START + DAY, so the end of the
        // range is included.
        assertEquals(Integer.valueOf(1), get(dao().findRecordsBetween(first, START, START + DAY)).get(0).getOx());

        // records outside the info's period go, the others stay
        run(dao().deleteRecordsBetween(first, START, START + 9 * DAY));
        // Of the three records, only the one at day 20 lay outside days 0 to 9.
        assertEquals(2, get(dao().findRecordsOfInfo(first)).size());
        run(dao().deleteRecord(record));
        assertEquals(1, get(dao().findRecordsOfInfo(first)).size());

        // The info loaded at the start of the test is changed and written back as a whole object.
        info.setTitle("walk");
        run(dao().updateInfo(info));
        assertEquals("walk", findInfo(first).getTitle());

        // deleting an info deletes its records
        run(dao().deleteInfo(findInfo(first)));
        assertNull(findInfo(first));
        assertTrue(get(dao().findRecordsOfInfo(first)).isEmpty());
        // Only "read" remains.
        assertEquals(1, get(dao().findAllInfos()).size());
    }

    @Test
    public void ongoingInfosIncludePastOnesWithDaysLeftToRecord() {
        int open = addInfo("open", 1);
        int done = addInfo("done", 2);
        // "done" gets a record for each of its 10 days, so it has no day left to record.
        for (int day = 0; day < 10; day++) {
            run(dao().insertRecord(new Record(0, done, START + day * DAY, 2, "")));
        }
        // Without recounting, the stored record count would stay 0 and "done" would still look
        // open.
        run(dao().updateRecordCount(done));
        // At day 30 both periods have ended; only "open" still has days without a record, so it
        // alone is returned. At day 3 both are inside their period, so both are returned.
        List<RecordInfo> ongoing = get(dao().findOngoingInfos(START + 30 * DAY));
        assertEquals(1, ongoing.size());
        assertEquals(open, ongoing.get(0).getId());
        assertEquals(2, get(dao().findOngoingInfos(START + 3 * DAY)).size());
    }

    /** A version-1 database file: goal 7 with its record 3, whose memo is given. */
    private void versionOne(String memo) {
        // The file carries the name the app opens and is written before any getDatabase call, so
        // Room finds it and upgrades it instead of creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("oxcalendar.db"), null);
        old.execSQL("CREATE TABLE infos (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, start_date INTEGER, finish_date INTEGER, motivation TEXT, goal INTEGER)");
        old.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, parent_Id INTEGER, date INTEGER, ox INTEGER, memo TEXT)");
        old.execSQL("INSERT INTO infos VALUES (7, 'old goal', ?, ?, 'keep going', 70)", new Object[]{START, START + 4 * DAY});
        old.execSQL("INSERT INTO records VALUES (3, 7, ?, 2, ?)", new Object[]{START + DAY, memo});
        // The version is stored as SQLite's user_version, which Room reads to choose the
        // migrations to run.
        old.setVersion(1);
        old.close();
    }

    @Test
    public void versionOneDatabaseUpgradesWithItsRows() {
        versionOne("done");

        // This first DAO call opens the file and runs the upgrade.
        RecordInfo info = findInfo(7);
        assertEquals("old goal", info.getTitle());
        // A 4-day period gives a bucket size of 5, the single record gives a count of 1, and seq
        // takes the old id, 7.
        assertEquals(5, info.getRecordBucketSize());
        assertEquals(1, info.getRecordCount());
        assertEquals(7, info.getSeq());
        Record record = get(dao().findRecordsOfInfo(7)).get(0);
        assertEquals("done", record.getMemo());
        run(dao().deleteInfo(info));
        // A raw count on the records table shows that deleting the upgraded goal also removed its
        // record.
        Cursor left = RoomDB.getInstance().query("SELECT count(*) FROM records", null);
        left.moveToFirst();
        assertEquals(0, left.getInt(0));
        left.close();
    }

    @Test
    public void aFailedUpgradeLeavesTheOldDatabaseWritable() {
        // The upgrade copies memo into a NOT NULL column, so a NULL memo stops it part-way.
        versionOne(null);
        // The upgrade fails on this first query, which surfaces the constraint error.
        assertThrows(SQLiteConstraintException.class, () -> findInfo(7));
        // Reopening the file directly shows version 1 is still recorded, so the part-done upgrade
        // did not stick.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("oxcalendar.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        assertEquals(1, old.getVersion());
        // Giving the NULL memo a value removes the row that stopped the upgrade.
        old.execSQL("UPDATE records SET memo = '' WHERE memo IS NULL");
        old.close();
        // reset runs before the next query opens the repaired file, whose upgrade then succeeds.
        TestSupport.reset();
        assertEquals("old goal", findInfo(7).getTitle());
    }
}
