/*
 * Maps the RecordInfo, Record and Widget entities to the infos, records and widgets tables, and
 * exposes each read or write as an RxJava Completable, Single or Maybe that touches the database
 * only when subscribed. The constructor builds the insert, update and delete adapters and the
 * shared statements once, and the write methods reuse them, each wrapping its one statement in its
 * own transaction. The query methods instead bind their arguments as soon as they are called, then
 * run the SQL on every subscription and turn cursor rows back into entity objects. Several queries
 * treat a date as the start of a day and add 1000 * 60 * 60 * 24, that is 86,400,000 milliseconds,
 * to reach the next day.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import calendar2.Widget;
import calendar2.Record;
import calendar2.RecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete InfoDao whose fields are all final and set in the constructor, so any state shared
 * between calls lives in the database itself or inside the adapters and statements.
 */
public final class InfoDao_Impl extends InfoDao {
  /**
   * Every adapter, shared statement and query below is tied to this database, and its
   * beginTransaction, setTransactionSuccessful and endTransaction calls frame each write.
   */
  private final RoomDatabase database;

  /**
   * Writes all nine infos columns; only insertInfo uses it, because that method has to hand the
   * new row id back to its caller.
   */
  private final EntityInsertionAdapter<RecordInfo> infoInsertionAdapter;

  /**
   * Writes all five records columns; used by insertRecord, which discards the resulting row id.
   */
  private final EntityInsertionAdapter<Record> recordInsertionAdapter;

  /**
   * Unlike the other two insert adapters, this one writes the widget id exactly as given, with no
   * nullif rewrite.
   */
  private final EntityInsertionAdapter<Widget> widgetInsertionAdapter;

  /**
   * Deletes the infos row matched by id; no other field of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter<RecordInfo> infoDeletionAdapter;

  /**
   * Deletes the records row matched by id; the rest of the Record is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Record> recordDeletionAdapter;

  /**
   * Overwrites every column of the infos row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<RecordInfo> infoUpdateAdapter;

  /**
   * Overwrites every column of the records row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<Record> recordUpdateAdapter;

  /**
   * Each shared statement holds one SQL text and hands out a compiled statement through acquire(),
   * which has to be given back with release() once the work is done.
   */
  private final SharedSQLiteStatement updateInfoSeqStatement;

  /**
   * Recomputes recordBucketSize of one info from the startDate and finishDate already stored in
   * its row.
   */
  private final SharedSQLiteStatement updateRecordBucketSizeStatement;

  /**
   * Stores in an infos row the number of records that point to it.
   */
  private final SharedSQLiteStatement updateRecordCountStatement;

  /**
   * Removes the records of one info whose date lies outside a given day range.
   */
  private final SharedSQLiteStatement deleteRecordsStatement;

  /**
   * Removes one widgets row by its id.
   */
  private final SharedSQLiteStatement deleteWidgetStatement;

  /**
   * Builds the adapters and statements but runs no SQL; the SQL text is only used once a DAO
   * method's Callable executes.
   */
  public InfoDao_Impl(RoomDatabase database) {
    this.database = database;
    this.infoInsertionAdapter = new EntityInsertionAdapter<RecordInfo>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a RecordInfo built with id 0 is inserted
        // without an explicit id, while any other id is stored as given. OR ABORT makes a
        // constraint conflict throw, which ends the surrounding transaction without success.
        return "INSERT OR ABORT INTO `infos` (`id`,`title`,`startDate`,`finishDate`,`motivation`,`goal`,`recordBucketSize`,`recordCount`,`seq`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecordInfo value) {
        // Bind positions must follow the column list in the query: 1 is id, then title, startDate,
        // finishDate, motivation, goal, recordBucketSize and recordCount, with seq at 9.
        statement.bindLong(1, value.getId());
        // Title and motivation may be null and are then stored as SQL NULL; every other field is a
        // primitive and is always bound as a number.
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getStartDate());
        statement.bindLong(4, value.getFinishDate());
        if (value.getMotivation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMotivation());
        }
        statement.bindLong(6, value.getGoal());
        statement.bindLong(7, value.getRecordBucketSize());
        statement.bindLong(8, value.getRecordCount());
        statement.bindLong(9, value.getSeq());
      }
    };
    this.recordInsertionAdapter = new EntityInsertionAdapter<Record>(database) {
      @Override
      public String createQuery() {
        // The same nullif rule applies to record ids: 0 leaves the choice to the database, and
        // anything else is kept.
        return "INSERT OR ABORT INTO `records` (`id`,`infoId`,`date`,`ox`,`memo`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Record value) {
        // Positions run id, infoId, date, ox, memo, matching the column list of the insert.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getInfoId());
        statement.bindLong(3, value.getDate());
        // ox is a nullable Integer, so a missing value is stored as SQL NULL rather than 0, and
        // the read methods map that NULL back to null.
        if (value.getOx() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getOx());
        }
        if (value.getMemo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMemo());
        }
      }
    };
    this.widgetInsertionAdapter = new EntityInsertionAdapter<Widget>(database) {
      @Override
      public String createQuery() {
        // The widget id is bound exactly as it is, 0 included, because this query has no nullif.
        return "INSERT OR ABORT INTO `widgets` (`id`,`infoId`,`provider`,`alpha`,`textSize`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Widget value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getInfoId());
        if (value.getProvider() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProvider());
        }
        // alpha and textSize are primitives and are always written as numbers.
        statement.bindLong(4, value.getAlpha());
        statement.bindLong(5, value.getTextSize());
      }
    };
    this.infoDeletionAdapter = new EntityDeletionOrUpdateAdapter<RecordInfo>(database) {
      @Override
      public String createQuery() {
        // handle() on this adapter returns the number of rows matched, and deleteInfo ignores it,
        // so deleting an id that is not present still completes normally.
        return "DELETE FROM `infos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecordInfo value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.recordDeletionAdapter = new EntityDeletionOrUpdateAdapter<Record>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `records` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Record value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.infoUpdateAdapter = new EntityDeletionOrUpdateAdapter<RecordInfo>(database) {
      @Override
      public String createQuery() {
        // id appears twice, once as a new value and once in the WHERE clause. Both are bound from
        // getId(), so the key never changes and all the other columns are overwritten from the
        // object.
        return "UPDATE OR ABORT `infos` SET `id` = ?,`title` = ?,`startDate` = ?,`finishDate` = ?,`motivation` = ?,`goal` = ?,`recordBucketSize` = ?,`recordCount` = ?,`seq` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecordInfo value) {
        // Positions 1 to 9 mirror the insert adapter's order, so a change to one bind list has to
        // be made in the other as well.
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        statement.bindLong(3, value.getStartDate());
        statement.bindLong(4, value.getFinishDate());
        if (value.getMotivation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMotivation());
        }
        statement.bindLong(6, value.getGoal());
        statement.bindLong(7, value.getRecordBucketSize());
        statement.bindLong(8, value.getRecordCount());
        statement.bindLong(9, value.getSeq());
        // Position 10 is the WHERE id; binding getId() again points the update at the same row
        // whose values were just bound.
        statement.bindLong(10, value.getId());
      }
    };
    this.recordUpdateAdapter = new EntityDeletionOrUpdateAdapter<Record>(database) {
      @Override
      public String createQuery() {
        // Same shape for records: five SET values, then the id again for the WHERE clause.
        return "UPDATE OR ABORT `records` SET `id` = ?,`infoId` = ?,`date` = ?,`ox` = ?,`memo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Record value) {
        // Positions 1 to 5 follow the SET list: id, infoId, date, ox, memo.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getInfoId());
        statement.bindLong(3, value.getDate());
        if (value.getOx() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getOx());
        }
        if (value.getMemo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMemo());
        }
        // The sixth position is the WHERE id, equal to the id set at position 1.
        statement.bindLong(6, value.getId());
      }
    };
    this.updateInfoSeqStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new seq and parameter 2 the info id, matching the bind order in
        // updateInfoSeq.
        final String _query = "UPDATE infos SET seq = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateRecordBucketSizeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Counts whole days from startDate to finishDate, then adds one so that both end days
        // count; integer division drops any remainder. Example: startDate 0 and finishDate
        // 172,800,000 give 172,800,000 / 86,400,000 + 1 = 3.
        final String _query = "UPDATE infos SET recordBucketSize = (finishDate - startDate) / (1000 * 60 * 60 * 24) + 1 WHERE infos.id = ?";
        return _query;
      }
    };
    this.updateRecordCountStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The first ? chooses whose records are counted and the second which infos row receives
        // the count; updateRecordCount binds the same id to both. An info with no records gets 0.
        final String _query = "UPDATE infos SET recordCount = (select count(records.id) FROM records WHERE records.infoId = ?) WHERE infos.id = ?";
        return _query;
      }
    };
    this.deleteRecordsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes one info's records that fall outside its [start, finish day] range
        final String _query = "DELETE FROM records where infoId = ? AND (date < ? or date >= (? + (1000 * 60 * 60 * 24)))";
        // With start S and finish F, a record at F + 86,399,999 is kept, while one at F +
        // 86,400,000 or at S - 1 is removed; the bind order is infoId, startDate, finishDate.
        return _query;
      }
    };
    this.deleteWidgetStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The only parameter is the widget id, bound by deleteWidget.
        final String _query = "DELETE FROM widgets WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * This binds seq, then id, to the statement held in `updateInfoSeqStatement`.
   */
  @Override
  public Completable updateInfoSeq(int seq, int id) {
    // Nothing runs until the Completable is subscribed; each subscription repeats the update, and
    // an exception thrown inside reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The compiled statement is acquired inside call(), so it is held only while this work
        // runs.
        final SupportSQLiteStatement _stmt = updateInfoSeqStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, seq);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The statement is executed between `beginTransaction()` and `setTransactionSuccessful()`.
        // The `finally` block runs `endTransaction()` whether or not `executeUpdateDelete()`
        // throws. After that, the compiled statement is handed back through `release()` so it
        // can be reused.
        database.beginTransaction();
        try {
          // The count of changed rows is discarded, so an id with no matching row still completes
          // successfully.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value; null only satisfies the Void
          // return type.
          return null;
        } finally {
          database.endTransaction();
          updateInfoSeqStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * This runs the widget delete statement, binding `widgetId` to its `WHERE id = ?`.
   */
  @Override
  public Completable deleteWidget(int widgetId) {
    // Follows the same acquire, bind, transaction and release sequence as updateInfoSeq; a widget
    // id that is absent deletes nothing and still completes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteWidgetStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, widgetId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteWidgetStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateInfo(RecordInfo info) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction wraps a single statement; if handle throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
          // handle binds the info through infoUpdateAdapter and runs it; the affected-row count is
          // dropped, so an info whose id is absent still completes without error.
          infoUpdateAdapter.handle(info);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteInfo(RecordInfo info) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // The SQL names only the infos table, and just the id of the passed info is used.
          infoDeletionAdapter.handle(info);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteRecord(Record record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // recordCount in the owning infos row is not changed here; updateRecordCount recomputes
          // it from the records table.
          recordDeletionAdapter.handle(record);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateRecord(Record record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // All five columns are rewritten from the Record, so a null ox or memo clears the stored
          // value.
          recordUpdateAdapter.handle(record);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertRecord(Record record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // The new row id is not returned. If a constraint conflict makes insert throw, the
          // transaction rolls back and the Completable signals onError.
          recordInsertionAdapter.insert(record);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertWidget(Widget widget) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // The widget id is stored as given; a conflict throws under OR ABORT and rolls the
          // transaction back.
          widgetInsertionAdapter.insert(widget);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateRecordBucketSize(int infoId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Only the row with this infoId is recomputed, and it reads the dates already stored, so
        // it reflects new dates only after updateInfo has written them.
        final SupportSQLiteStatement _stmt = updateRecordBucketSizeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, infoId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateRecordBucketSizeStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateRecordCount(int infoId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The same infoId goes into both parameters: the counted subquery and the target row.
        final SupportSQLiteStatement _stmt = updateRecordCountStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, infoId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, infoId);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateRecordCountStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteRecordsBetween(int infoId, long startDate, long finishDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Bind order has to match the three ? in the query: infoId, then startDate, then
        // finishDate.
        final SupportSQLiteStatement _stmt = deleteRecordsStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, infoId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, finishDate);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteRecordsStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<RecordInfo> findInfo(int infoId) {
    final String _sql = "SELECT * FROM infos WHERE id = ?";
    // The query is acquired and bound when findInfo is called, not on subscription, and it is
    // released only in finalize(), so the bound id stays fixed for every subscription of the
    // returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, infoId);
    return Maybe.fromCallable(new Callable<RecordInfo>() {
      @Override
      public RecordInfo call() throws Exception {
        // Each subscription runs the query again and gets a fresh cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of giving an unusable index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final RecordInfo _result;
          // Only the first row is read; if no infos row has this id, _result stays null and
          // Maybe.fromCallable completes empty instead of emitting.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            // Null title and motivation come back as null, which keeps the round trip with the
            // insert adapter's bindNull branches.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpFinishDate;
            _tmpFinishDate = _cursor.getLong(_cursorIndexOfFinishDate);
            final String _tmpMotivation;
            if (_cursor.isNull(_cursorIndexOfMotivation)) {
              _tmpMotivation = null;
            } else {
              _tmpMotivation = _cursor.getString(_cursorIndexOfMotivation);
            }
            final int _tmpGoal;
            _tmpGoal = _cursor.getInt(_cursorIndexOfGoal);
            final int _tmpRecordBucketSize;
            _tmpRecordBucketSize = _cursor.getInt(_cursorIndexOfRecordBucketSize);
            final int _tmpRecordCount;
            _tmpRecordCount = _cursor.getInt(_cursorIndexOfRecordCount);
            final int _tmpSeq;
            _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
            // The constructor arguments follow the same column order used by the insert and update
            // adapters.
            _result = new RecordInfo(_tmpId,_tmpTitle,_tmpStartDate,_tmpFinishDate,_tmpMotivation,_tmpGoal,_tmpRecordBucketSize,_tmpRecordCount,_tmpSeq);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back when the Callable is garbage collected, not when the Maybe
        // finishes.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecordInfo>> findAllInfos() {
    // Takes no arguments, so zero bind slots are requested; rows come back sorted by seq, the
    // value that updateInfoSeq writes.
    final String _sql = "SELECT * FROM infos ORDER BY seq";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<RecordInfo>>() {
      @Override
      public List<RecordInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          // The list is sized to the row count up front; an empty table gives an empty list, which
          // the Single still emits as a success.
          final List<RecordInfo> _result = new ArrayList<RecordInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpFinishDate;
            _tmpFinishDate = _cursor.getLong(_cursorIndexOfFinishDate);
            final String _tmpMotivation;
            if (_cursor.isNull(_cursorIndexOfMotivation)) {
              _tmpMotivation = null;
            } else {
              _tmpMotivation = _cursor.getString(_cursorIndexOfMotivation);
            }
            final int _tmpGoal;
            _tmpGoal = _cursor.getInt(_cursorIndexOfGoal);
            final int _tmpRecordBucketSize;
            _tmpRecordBucketSize = _cursor.getInt(_cursorIndexOfRecordBucketSize);
            final int _tmpRecordCount;
            _tmpRecordCount = _cursor.getInt(_cursorIndexOfRecordCount);
            final int _tmpSeq;
            _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
            _item = new RecordInfo(_tmpId,_tmpTitle,_tmpStartDate,_tmpFinishDate,_tmpMotivation,_tmpGoal,_tmpRecordBucketSize,_tmpRecordCount,_tmpSeq);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> insertInfo(RecordInfo info) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // insertAndReturnId gives back the rowid of the new row, which the Single emits once the
          // transaction commits.
          long _result = infoInsertionAdapter.insertAndReturnId(info);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<List<RecordInfo>> findInfosOn(long date) {
    // A date matches when startDate <= date < finishDate + 86,400,000, so the whole finish day
    // counts. Example: with finishDate F, date F + 43,200,000 matches and F + 86,400,000 does not.
    // Both ? receive the same date.
    final String _sql = "SELECT * FROM infos WHERE startDate <= ? AND ? < finishDate + 1000 * 60 * 60 * 24 ORDER BY seq";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    return Maybe.fromCallable(new Callable<List<RecordInfo>>() {
      @Override
      public List<RecordInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          // The list is never null, so this Maybe always emits a value, possibly an empty list,
          // and never completes empty.
          final List<RecordInfo> _result = new ArrayList<RecordInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpFinishDate;
            _tmpFinishDate = _cursor.getLong(_cursorIndexOfFinishDate);
            final String _tmpMotivation;
            if (_cursor.isNull(_cursorIndexOfMotivation)) {
              _tmpMotivation = null;
            } else {
              _tmpMotivation = _cursor.getString(_cursorIndexOfMotivation);
            }
            final int _tmpGoal;
            _tmpGoal = _cursor.getInt(_cursorIndexOfGoal);
            final int _tmpRecordBucketSize;
            _tmpRecordBucketSize = _cursor.getInt(_cursorIndexOfRecordBucketSize);
            final int _tmpRecordCount;
            _tmpRecordCount = _cursor.getInt(_cursorIndexOfRecordCount);
            final int _tmpSeq;
            _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
            _item = new RecordInfo(_tmpId,_tmpTitle,_tmpStartDate,_tmpFinishDate,_tmpMotivation,_tmpGoal,_tmpRecordBucketSize,_tmpRecordCount,_tmpSeq);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RecordInfo>> findOngoingInfos(long date) {
    // Matches two cases. In the first, date lies between startDate and finishDate, both included;
    // unlike findInfosOn, finishDate is not extended by a day here. In the second, date is past
    // finishDate while recordCount is still below recordBucketSize. Example: bucket size 3 with
    // recordCount 2 keeps an ended info listed, and recordCount 3 drops it. All three ? receive
    // the same date.
    final String _sql = "select * from infos where (? >= startDate AND ? <= finishDate) OR (? > finishDate AND recordCount < recordBucketSize) ORDER BY seq";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    return Single.fromCallable(new Callable<List<RecordInfo>>() {
      @Override
      public List<RecordInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          // Row mapping is identical to findAllInfos, including null handling for title and
          // motivation.
          final List<RecordInfo> _result = new ArrayList<RecordInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpFinishDate;
            _tmpFinishDate = _cursor.getLong(_cursorIndexOfFinishDate);
            final String _tmpMotivation;
            if (_cursor.isNull(_cursorIndexOfMotivation)) {
              _tmpMotivation = null;
            } else {
              _tmpMotivation = _cursor.getString(_cursorIndexOfMotivation);
            }
            final int _tmpGoal;
            _tmpGoal = _cursor.getInt(_cursorIndexOfGoal);
            final int _tmpRecordBucketSize;
            _tmpRecordBucketSize = _cursor.getInt(_cursorIndexOfRecordBucketSize);
            final int _tmpRecordCount;
            _tmpRecordCount = _cursor.getInt(_cursorIndexOfRecordCount);
            final int _tmpSeq;
            _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
            _item = new RecordInfo(_tmpId,_tmpTitle,_tmpStartDate,_tmpFinishDate,_tmpMotivation,_tmpGoal,_tmpRecordBucketSize,_tmpRecordCount,_tmpSeq);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Record> findRecord(int infoId, long date) {
    // Looks for a record in the one-day window date <= record.date < date + 86,400,000; the binds
    // are infoId, date, date.
    final String _sql = "select * from records where infoId = ? AND ? <= date AND date < (? + 1000 * 60 * 60 * 24)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, infoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, date);
    _argIndex = 3;
    _statement.bindLong(_argIndex, date);
    return Maybe.fromCallable(new Callable<Record>() {
      @Override
      public Record call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "infoId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfOx = CursorUtil.getColumnIndexOrThrow(_cursor, "ox");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final Record _result;
          // Only the first matching row is read; with no ORDER BY, which of several records in the
          // same window comes back is up to SQLite, and no match gives an empty Maybe.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpInfoId;
            _tmpInfoId = _cursor.getInt(_cursorIndexOfInfoId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            // ox is read as a nullable Integer so an unset value stays null rather than becoming
            // 0.
            final Integer _tmpOx;
            if (_cursor.isNull(_cursorIndexOfOx)) {
              _tmpOx = null;
            } else {
              _tmpOx = _cursor.getInt(_cursorIndexOfOx);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _result = new Record(_tmpId,_tmpInfoId,_tmpDate,_tmpOx,_tmpMemo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Record>> findRecordsOfInfo(int infoId) {
    // There is no ORDER BY, so the row order is whatever SQLite returns; use findRecordsBetween
    // for date order.
    final String _sql = "SELECT * FROM records WHERE infoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, infoId);
    return Single.fromCallable(new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "infoId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfOx = CursorUtil.getColumnIndexOrThrow(_cursor, "ox");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpInfoId;
            _tmpInfoId = _cursor.getInt(_cursorIndexOfInfoId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final Integer _tmpOx;
            if (_cursor.isNull(_cursorIndexOfOx)) {
              _tmpOx = null;
            } else {
              _tmpOx = _cursor.getInt(_cursorIndexOfOx);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item = new Record(_tmpId,_tmpInfoId,_tmpDate,_tmpOx,_tmpMemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Record>> findRecordsBetween(int infoId, long startDate, long finishDate) {
    // Returns one info's records from startDate through the end of finishDate's day, sorted by
    // date; these are exactly the rows deleteRecordsBetween keeps for the same arguments. Example:
    // start S and finish F select S <= date < F + 86,400,000.
    final String _sql = "SELECT * FROM records WHERE infoId = ? AND date >= ? AND date < (? + 1000 * 60 * 60 * 24) order by date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, infoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, finishDate);
    return Single.fromCallable(new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "infoId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfOx = CursorUtil.getColumnIndexOrThrow(_cursor, "ox");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpInfoId;
            _tmpInfoId = _cursor.getInt(_cursorIndexOfInfoId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final Integer _tmpOx;
            if (_cursor.isNull(_cursorIndexOfOx)) {
              _tmpOx = null;
            } else {
              _tmpOx = _cursor.getInt(_cursorIndexOfOx);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item = new Record(_tmpId,_tmpInfoId,_tmpDate,_tmpOx,_tmpMemo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Widget>> watchWidgetsByProvider(String provider) {
    final String _sql = "SELECT * from widgets WHERE provider = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null provider is bound as NULL; since provider = NULL is never true in SQL, such a call
    // yields an empty list.
    if (provider == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provider);
    }
    // The query runs once per subscription, and the Single does not emit again when the widgets
    // table changes later.
    return Single.fromCallable(new Callable<List<Widget>>() {
      @Override
      public List<Widget> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "infoId");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
          final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
          final List<Widget> _result = new ArrayList<Widget>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Widget _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpInfoId;
            _tmpInfoId = _cursor.getInt(_cursorIndexOfInfoId);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            final int _tmpAlpha;
            _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
            final int _tmpTextSize;
            _tmpTextSize = _cursor.getInt(_cursorIndexOfTextSize);
            // The constructor takes id, infoId, provider, alpha and textSize in the column order
            // of the insert adapter.
            _item = new Widget(_tmpId,_tmpInfoId,_tmpProvider,_tmpAlpha,_tmpTextSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because none of the mapped columns in this class needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
