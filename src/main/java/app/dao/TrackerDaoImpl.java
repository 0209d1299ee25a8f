package app.dao;

import android.database.Cursor;

import androidx.room.i0_2;

import b4.b_2;
import b4.c_2;

import c4.k_2;

import cc.a_2;
import cc.e_2;

import entity.InfoIdRecord;
import entity.Record;
import entity.RecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import y3.f_2;
import y3.g_2;
import y3.l_2;

/**
 * Room data-access object over the `infos`, `records` and `widgets` tables. Every write runs
 * inside its own transaction, and every read maps cursor columns by name.
 */
public final class TrackerDaoImpl extends InfoDao {
  private final i0_2 database;

  private final g_2<RecordInfo> infoInsertionAdapter;

  private final g_2<Record> recordInsertionAdapter;

  private final g_2<InfoIdRecord> widgetInsertionAdapter;

  private final f_2<RecordInfo> infoDeletionAdapter;

  private final f_2<Record> recordDeletionAdapter;

  private final f_2<RecordInfo> infoUpdateAdapter;

  private final f_2<Record> recordUpdateAdapter;

  private final l_2 updateInfoSeqStatement;

  private final l_2 updateRecordBucketSizeStatement;

  private final l_2 updateRecordCountStatement;

  private final l_2 deleteRecordsStatement;

  private final l_2 deleteWidgetStatement;

  public TrackerDaoImpl(i0_2 database) {
    this.database = database;
    this.infoInsertionAdapter = new g_2<RecordInfo>(database) {
      @Override
      public String d() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns a new row id. Callers
        // insert a fresh info with id 0. A nonzero id is stored as given, and an existing one
        // makes the insert abort.
        return "INSERT OR ABORT INTO `infos` (`id`,`title`,`startDate`,`finishDate`,`motivation`,`goal`,`recordBucketSize`,`recordCount`,`seq`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 statement, RecordInfo value) {
        // The binding indexes 1 to 9 must follow the column order in the SQL string above. Adding
        // or reordering a column means changing both.
        statement.A(1, value.getId());
        if (value.getTitle() == null) {
          statement.O(2);
        } else {
          statement.p(2, value.getTitle());
        }
        statement.A(3, value.getStartDate());
        statement.A(4, value.getFinishDate());
        if (value.getMotivation() == null) {
          statement.O(5);
        } else {
          statement.p(5, value.getMotivation());
        }
        statement.A(6, value.getGoal());
        statement.A(7, value.getRecordBucketSize());
        statement.A(8, value.getRecordCount());
        statement.A(9, value.getSeq());
      }
    };
    this.recordInsertionAdapter = new g_2<Record>(database) {
      @Override
      public String d() {
        // As with infos, a record id of 0 becomes NULL, so the database assigns the id.
        return "INSERT OR ABORT INTO `records` (`id`,`infoId`,`date`,`ox`,`memo`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void g(k_2 statement, Record value) {
        statement.A(1, value.getId());
        statement.A(2, value.getInfoId());
        statement.A(3, value.getDate());
        // `ox` is an Integer that may be null, so the column is bound as SQL NULL instead of being
        // unboxed.
        if (value.getOx() == null) {
          statement.O(4);
        } else {
          statement.A(4, value.getOx());
        }
        if (value.getMemo() == null) {
          statement.O(5);
        } else {
          statement.p(5, value.getMemo());
        }
      }
    };
    this.widgetInsertionAdapter = new g_2<InfoIdRecord>(database) {
      @Override
      public String d() {
        // This statement has no `nullif`, so the widget id is stored exactly as given, including
        // 0. A duplicate id aborts the insert.
        return "INSERT OR ABORT INTO `widgets` (`id`,`infoId`,`provider`,`alpha`,`textSize`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(k_2 statement, InfoIdRecord value) {
        statement.A(1, value.getId());
        statement.A(2, value.getInfoId());
        if (value.getProvider() == null) {
          statement.O(3);
        } else {
          statement.p(3, value.getProvider());
        }
        statement.A(4, value.getAlpha());
        statement.A(5, value.getTextSize());
      }
    };
    this.infoDeletionAdapter = new f_2<RecordInfo>(database) {
      @Override
      public String d() {
        return "DELETE FROM `infos` WHERE `id` = ?";
      }

      @Override
      public void g(k_2 statement, RecordInfo value) {
        statement.A(1, value.getId());
      }
    };
    this.recordDeletionAdapter = new f_2<Record>(database) {
      @Override
      public String d() {
        return "DELETE FROM `records` WHERE `id` = ?";
      }

      @Override
      public void g(k_2 statement, Record value) {
        statement.A(1, value.getId());
      }
    };
    this.infoUpdateAdapter = new f_2<RecordInfo>(database) {
      @Override
      public String d() {
        // `id` appears both in SET and in WHERE. The row is matched by its current id and keeps
        // it.
        return "UPDATE OR ABORT `infos` SET `id` = ?,`title` = ?,`startDate` = ?,`finishDate` = ?,`motivation` = ?,`goal` = ?,`recordBucketSize` = ?,`recordCount` = ?,`seq` = ? WHERE `id` = ?";
      }

      @Override
      public void g(k_2 statement, RecordInfo value) {
        statement.A(1, value.getId());
        if (value.getTitle() == null) {
          statement.O(2);
        } else {
          statement.p(2, value.getTitle());
        }
        statement.A(3, value.getStartDate());
        statement.A(4, value.getFinishDate());
        if (value.getMotivation() == null) {
          statement.O(5);
        } else {
          statement.p(5, value.getMotivation());
        }
        statement.A(6, value.getGoal());
        statement.A(7, value.getRecordBucketSize());
        statement.A(8, value.getRecordCount());
        statement.A(9, value.getSeq());
        // Index 10 fills the WHERE clause. It must be the same id as index 1, or the update would
        // touch another row or none.
        statement.A(10, value.getId());
      }
    };
    this.recordUpdateAdapter = new f_2<Record>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `records` SET `id` = ?,`infoId` = ?,`date` = ?,`ox` = ?,`memo` = ? WHERE `id` = ?";
      }

      @Override
      public void g(k_2 statement, Record value) {
        statement.A(1, value.getId());
        statement.A(2, value.getInfoId());
        statement.A(3, value.getDate());
        if (value.getOx() == null) {
          statement.O(4);
        } else {
          statement.A(4, value.getOx());
        }
        if (value.getMemo() == null) {
          statement.O(5);
        } else {
          statement.p(5, value.getMemo());
        }
        // Index 6 fills the WHERE clause and must match the id bound at index 1.
        statement.A(6, value.getId());
      }
    };
    this.updateInfoSeqStatement = new l_2(database) {
      @Override
      public String d() {
        final String _query = "UPDATE infos SET seq = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateRecordBucketSizeStatement = new l_2(database) {
      @Override
      public String d() {
        // This converts the millisecond span to whole days, inclusive of both ends; 1000*60*60*24
        // is 86,400,000 ms. For example, a span of 172,800,000 ms gives 2 + 1 = 3. Integer
        // division drops partial days, so a 1.5-day span gives 1 + 1 = 2.
        final String _query = "UPDATE infos SET recordBucketSize = (finishDate - startDate) / (1000 * 60 * 60 * 24) + 1 WHERE infos.id = ?";
        return _query;
      }
    };
    this.updateRecordCountStatement = new l_2(database) {
      @Override
      public String d() {
        // The first `?` filters the counted records and the second picks the info row to update.
        // Both take the same info id. The subquery yields 0 when the info has no records.
        final String _query = "UPDATE infos SET recordCount = (select count(records.id) FROM records WHERE records.infoId = ?) WHERE infos.id = ?";
        return _query;
      }
    };
    this.deleteRecordsStatement = new l_2(database) {
      @Override
      public String d() {
        // Removes one info's records that fall outside its [start, finish day] range
        final String _query = "DELETE FROM records where infoId = ? AND (date < ? or date >= (? + (1000 * 60 * 60 * 24)))";
        return _query;
      }
    };
    this.deleteWidgetStatement = new l_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM widgets WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * This binds the same date value to both parameters of the statement held in
   * `updateInfoSeqStatement`.
   */
  @Override
  public a_2 deleteRecordsBefore(long date) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final k_2 _stmt = updateInfoSeqStatement.a();
        int _argIndex = 1;
        _stmt.A(_argIndex, date);
        _argIndex = 2;
        _stmt.A(_argIndex, date);
        // The statement is executed between `e()` and `A()`. The `finally` block runs `i()`
        // whether or not `q()` throws. After that, the compiled statement is handed back through
        // `f()` so it can be reused.
        database.e();
        try {
          _stmt.q();
          database.A();
          return null;
        } finally {
          database.i();
          updateInfoSeqStatement.f(_stmt);
        }
      }
    });
  }

  /**
   * This runs the widget delete statement, binding `infoId` to its `WHERE id = ?`.
   */
  @Override
  public a_2 deleteInfo(int infoId) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final k_2 _stmt = deleteWidgetStatement.a();
        int _argIndex = 1;
        _stmt.A(_argIndex, infoId);
        database.e();
        try {
          _stmt.q();
          database.A();
          return null;
        } finally {
          database.i();
          deleteWidgetStatement.f(_stmt);
        }
      }
    });
  }

  /**
   * This updates the info row with the same id as `info`. If no row has that id, nothing changes.
   */
  @Override
  public a_2 updateInfo(RecordInfo info) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.e();
        try {
          infoUpdateAdapter.h(info);
          database.A();
          return null;
        } finally {
          database.i();
        }
      }
    });
  }

  /**
   * This deletes the `infos` row whose id matches `info`. Only the id of the argument is read.
   */
  @Override
  public a_2 deleteRecord(RecordInfo info) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.e();
        try {
          infoDeletionAdapter.h(info);
          database.A();
          return null;
        } finally {
          database.i();
        }
      }
    });
  }

  /**
   * This deletes the `records` row with the id of `record`. Only that field is read.
   */
  @Override
  public a_2 removeRecord(Record record) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.e();
        try {
          recordDeletionAdapter.h(record);
          database.A();
          return null;
        } finally {
          database.i();
        }
      }
    });
  }

  /**
   * This overwrites every column of the record row that has the same id.
   */
  @Override
  public a_2 replaceRecord(Record record) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.e();
        try {
          recordUpdateAdapter.h(record);
          database.A();
          return null;
        } finally {
          database.i();
        }
      }
    });
  }

  /**
   * Pass id 0 to have the database assign an id.
   */
  @Override
  public a_2 insertRecord(Record record) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.e();
        try {
          recordInsertionAdapter.h(record);
          database.A();
          return null;
        } finally {
          database.i();
        }
      }
    });
  }

  /**
   * The widget is stored under the id it carries. A second insert with the same id aborts.
   */
  @Override
  public a_2 insertWidget(InfoIdRecord widget) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.e();
        try {
          widgetInsertionAdapter.h(widget);
          database.A();
          return null;
        } finally {
          database.i();
        }
      }
    });
  }

  /**
   * This runs the bucket-size statement for one info, recomputing `recordBucketSize` from its
   * start and finish dates.
   */
  @Override
  public a_2 countRecords(int infoId) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final k_2 _stmt = updateRecordBucketSizeStatement.a();
        int _argIndex = 1;
        _stmt.A(_argIndex, infoId);
        database.e();
        try {
          _stmt.q();
          database.A();
          return null;
        } finally {
          database.i();
          updateRecordBucketSizeStatement.f(_stmt);
        }
      }
    });
  }

  /**
   * This runs the record-count statement, binding `infoId` once for the counting subquery and once
   * for the target row.
   */
  @Override
  public a_2 countWidgets(int infoId) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final k_2 _stmt = updateRecordCountStatement.a();
        int _argIndex = 1;
        // Two parameters are bound because the SQL uses `infoId` twice. Binding only the first
        // would leave the outer WHERE as NULL, which matches no row.
        _stmt.A(_argIndex, infoId);
        _argIndex = 2;
        _stmt.A(_argIndex, infoId);
        database.e();
        try {
          _stmt.q();
          database.A();
          return null;
        } finally {
          database.i();
          updateRecordCountStatement.f(_stmt);
        }
      }
    });
  }

  /**
   * This runs the out-of-range delete for one info. Records dated before `startDate`, or on or
   * after the day following `finishDate`, are removed.
   */
  @Override
  public a_2 findRecordsInRange(int infoId, long startDate, long finishDate) {
    return a_2.h(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final k_2 _stmt = deleteRecordsStatement.a();
        int _argIndex = 1;
        _stmt.A(_argIndex, infoId);
        _argIndex = 2;
        _stmt.A(_argIndex, startDate);
        _argIndex = 3;
        _stmt.A(_argIndex, finishDate);
        database.e();
        try {
          _stmt.q();
          database.A();
          return null;
        } finally {
          database.i();
          deleteRecordsStatement.f(_stmt);
        }
      }
    });
  }

  /**
   * This emits null when no info has that id. With a primary-key lookup, at most one row is read.
   */
  @Override
  public e_2<RecordInfo> findInfo(int infoId) {
    final String _sql = "SELECT * FROM infos WHERE id = ?";
    final y3.k_2 _statement = y3.k_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.A(_argIndex, infoId);
    return e_2.e(new Callable<RecordInfo>() {
      @Override
      public RecordInfo call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfStartDate = b_2.e(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = b_2.e(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = b_2.e(_cursor, "motivation");
          final int _cursorIndexOfGoal = b_2.e(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = b_2.e(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = b_2.e(_cursor, "recordCount");
          final int _cursorIndexOfSeq = b_2.e(_cursor, "seq");
          final RecordInfo _result;
          // Only the first row is mapped. An empty cursor produces null rather than an exception.
          if(_cursor.moveToFirst()) {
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
            _result = new RecordInfo(_tmpId,_tmpTitle,_tmpStartDate,_tmpFinishDate,_tmpMotivation,_tmpGoal,_tmpRecordBucketSize,_tmpRecordCount,_tmpSeq);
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
        _statement.s();
      }
    });
  }

  @Override
  public cc.l_2<List<RecordInfo>> findAllInfos() {
    // Rows are sorted by `seq` only. Infos with equal `seq` come back in no guaranteed order.
    final String _sql = "SELECT * FROM infos ORDER BY seq";
    final y3.k_2 _statement = y3.k_2.f(_sql, 0);
    return a4.c_2.b(new Callable<List<RecordInfo>>() {
      @Override
      public List<RecordInfo> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfStartDate = b_2.e(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = b_2.e(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = b_2.e(_cursor, "motivation");
          final int _cursorIndexOfGoal = b_2.e(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = b_2.e(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = b_2.e(_cursor, "recordCount");
          final int _cursorIndexOfSeq = b_2.e(_cursor, "seq");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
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
        _statement.s();
      }
    });
  }

  @Override
  public cc.l_2<Long> findRecordCount(RecordInfo info) {
    // This inserts `info` and returns the row id from the insert, not a count. With id 0, that
    // return value is the newly assigned id.
    return cc.l_2.g(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.e();
        try {
          long _result = infoInsertionAdapter.i(info);
          database.A();
          return _result;
        } finally {
          database.i();
        }
      }
    });
  }

  @Override
  public e_2<List<RecordInfo>> findRecordsSince(long date) {
    // An info matches when start <= date < finish + 86,400,000, so the whole finish day is
    // included. For example, with finish at 0 ms, a date of 86,399,999 still matches.
    final String _sql = "SELECT * FROM infos WHERE startDate <= ? AND ? < finishDate + 1000 * 60 * 60 * 24 ORDER BY seq";
    final y3.k_2 _statement = y3.k_2.f(_sql, 2);
    int _argIndex = 1;
    _statement.A(_argIndex, date);
    _argIndex = 2;
    _statement.A(_argIndex, date);
    return e_2.e(new Callable<List<RecordInfo>>() {
      @Override
      public List<RecordInfo> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfStartDate = b_2.e(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = b_2.e(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = b_2.e(_cursor, "motivation");
          final int _cursorIndexOfGoal = b_2.e(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = b_2.e(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = b_2.e(_cursor, "recordCount");
          final int _cursorIndexOfSeq = b_2.e(_cursor, "seq");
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
        _statement.s();
      }
    });
  }

  @Override
  public cc.l_2<List<RecordInfo>> watchRecords(long date) {
    // The first clause includes an info while `date` lies between start and finish, where a date
    // equal to `finishDate` matches. The second clause keeps an info after `finishDate` only while
    // `recordCount` is below `recordBucketSize`. Both stored counters come from the separate
    // update statements, so they reflect the last time those ran.
    final String _sql = "select * from infos where (? >= startDate AND ? <= finishDate) OR (? > finishDate AND recordCount < recordBucketSize) ORDER BY seq";
    final y3.k_2 _statement = y3.k_2.f(_sql, 3);
    int _argIndex = 1;
    // The same date fills all three placeholders, which appear in SQL order.
    _statement.A(_argIndex, date);
    _argIndex = 2;
    _statement.A(_argIndex, date);
    _argIndex = 3;
    _statement.A(_argIndex, date);
    return a4.c_2.b(new Callable<List<RecordInfo>>() {
      @Override
      public List<RecordInfo> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfStartDate = b_2.e(_cursor, "startDate");
          final int _cursorIndexOfFinishDate = b_2.e(_cursor, "finishDate");
          final int _cursorIndexOfMotivation = b_2.e(_cursor, "motivation");
          final int _cursorIndexOfGoal = b_2.e(_cursor, "goal");
          final int _cursorIndexOfRecordBucketSize = b_2.e(_cursor, "recordBucketSize");
          final int _cursorIndexOfRecordCount = b_2.e(_cursor, "recordCount");
          final int _cursorIndexOfSeq = b_2.e(_cursor, "seq");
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
        _statement.s();
      }
    });
  }

  @Override
  public e_2<Record> findRecord(int infoId, long date) {
    // This matches records in the half-open window [date, date + 86,400,000). If several records
    // fall in that window, only the first row the cursor returns is used.
    final String _sql = "select * from records where infoId = ? AND ? <= date AND date < (? + 1000 * 60 * 60 * 24)";
    final y3.k_2 _statement = y3.k_2.f(_sql, 3);
    int _argIndex = 1;
    _statement.A(_argIndex, infoId);
    _argIndex = 2;
    _statement.A(_argIndex, date);
    _argIndex = 3;
    _statement.A(_argIndex, date);
    return e_2.e(new Callable<Record>() {
      @Override
      public Record call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfInfoId = b_2.e(_cursor, "infoId");
          final int _cursorIndexOfDate = b_2.e(_cursor, "date");
          final int _cursorIndexOfOx = b_2.e(_cursor, "ox");
          final int _cursorIndexOfMemo = b_2.e(_cursor, "memo");
          final Record _result;
          // No record in the window gives null.
          if(_cursor.moveToFirst()) {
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
        _statement.s();
      }
    });
  }

  @Override
  public cc.l_2<List<Record>> watchRecordsOfInfo(int infoId) {
    final String _sql = "SELECT * FROM records WHERE infoId = ?";
    final y3.k_2 _statement = y3.k_2.f(_sql, 1);
    int _argIndex = 1;
    _statement.A(_argIndex, infoId);
    return a4.c_2.b(new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfInfoId = b_2.e(_cursor, "infoId");
          final int _cursorIndexOfDate = b_2.e(_cursor, "date");
          final int _cursorIndexOfOx = b_2.e(_cursor, "ox");
          final int _cursorIndexOfMemo = b_2.e(_cursor, "memo");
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
        _statement.s();
      }
    });
  }

  @Override
  public cc.l_2<List<Record>> watchRecordsInRange(int infoId, long startDate, long finishDate) {
    // The upper bound is the day after `finishDate`, exclusive. Results are sorted by date, so
    // callers get records in chronological order.
    final String _sql = "SELECT * FROM records WHERE infoId = ? AND date >= ? AND date < (? + 1000 * 60 * 60 * 24) order by date";
    final y3.k_2 _statement = y3.k_2.f(_sql, 3);
    int _argIndex = 1;
    _statement.A(_argIndex, infoId);
    _argIndex = 2;
    _statement.A(_argIndex, startDate);
    _argIndex = 3;
    _statement.A(_argIndex, finishDate);
    return a4.c_2.b(new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfInfoId = b_2.e(_cursor, "infoId");
          final int _cursorIndexOfDate = b_2.e(_cursor, "date");
          final int _cursorIndexOfOx = b_2.e(_cursor, "ox");
          final int _cursorIndexOfMemo = b_2.e(_cursor, "memo");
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
        _statement.s();
      }
    });
  }

  @Override
  public cc.l_2<List<InfoIdRecord>> watchWidgetsByProvider(String provider) {
    final String _sql = "SELECT * from widgets WHERE provider = ?";
    final y3.k_2 _statement = y3.k_2.f(_sql, 1);
    int _argIndex = 1;
    // A null provider is bound as SQL NULL. Because `provider = NULL` is never true in SQL, that
    // call always yields an empty list.
    if (provider == null) {
      _statement.O(_argIndex);
    } else {
      _statement.p(_argIndex, provider);
    }
    return a4.c_2.b(new Callable<List<InfoIdRecord>>() {
      @Override
      public List<InfoIdRecord> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfInfoId = b_2.e(_cursor, "infoId");
          final int _cursorIndexOfProvider = b_2.e(_cursor, "provider");
          final int _cursorIndexOfAlpha = b_2.e(_cursor, "alpha");
          final int _cursorIndexOfTextSize = b_2.e(_cursor, "textSize");
          final List<InfoIdRecord> _result = new ArrayList<InfoIdRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InfoIdRecord _item;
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
            _item = new InfoIdRecord(_tmpId,_tmpInfoId,_tmpProvider,_tmpAlpha,_tmpTextSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.s();
      }
    });
  }

  /**
   * This DAO uses no type converters; every column maps to a primitive, a boxed Integer or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
