/*
 * Implements RoomDB for Room. It defines the infos, records and widgets tables, checks an opened
 * file against that schema, and hands out a single InfoDao. createOpenHelper wires a
 * RoomOpenHelper delegate whose methods Room calls to create, drop, migrate, validate and open the
 * database. The three table names in clearAllTables, createInvalidationTracker, the CREATE
 * statements and onValidateSchema have to stay in step with one another.
 */
package com.dh.oxcalendar.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.InfoDao;
import app.dao.InfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDB_Impl extends RoomDB {
   /**
    * volatile lets threads that read the field without locking see a dao that getDao wrote under
    * the lock.
    */
   private volatile InfoDao dao;

   @Override
   public InfoDao getDao() {
      // Fast path without locking. The check is repeated inside synchronized, so two threads
      // racing here still create only one InfoDao_Impl.
      if (this.dao != null) {
         return this.dao;
      } else {
         synchronized(this) {
            if (this.dao == null) {
               this.dao = new InfoDao_Impl(this);
            }

            return this.dao;
         }
      }
   }

   @Override
   public void clearAllTables() {
      // Room throws here if called on the main thread, because these deletes run synchronously.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         // Foreign-key checks are deferred to commit, so infos rows can be deleted before their
         // records without a mid-transaction constraint error.
         _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
         _db.execSQL("DELETE FROM `infos`");
         _db.execSQL("DELETE FROM `records`");
         _db.execSQL("DELETE FROM `widgets`");
         // Without this mark, endTransaction rolls back all three deletes.
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs even when a delete fails. The checkpoint moves WAL pages into the main file.
         // VACUUM then runs only outside any enclosing transaction, because SQLite refuses VACUUM
         // inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // These three names are the tables observers can watch; no shadow tables or views are
      // mapped.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"infos", "records", "widgets"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // 3 is the schema version this file must reach; a file with an older version has to go
      // through the registered migrations first.
      RoomOpenHelper _callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // infos holds the parent rows: every column is NOT NULL and id comes from
            // AUTOINCREMENT.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `finishDate` INTEGER NOT NULL, `motivation` TEXT NOT NULL, `goal` INTEGER NOT NULL, `recordBucketSize` INTEGER NOT NULL, `recordCount` INTEGER NOT NULL, `seq` INTEGER NOT NULL)");
            // records point to infos by infoId. Deleting an info cascades to its records only
            // while foreign_keys is on, which onOpen enables. ox is the only nullable column in
            // the whole schema.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `infoId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `ox` INTEGER, `memo` TEXT NOT NULL, FOREIGN KEY(`infoId`) REFERENCES `infos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // widgets.id has no AUTOINCREMENT, and infoId has no foreign key, so deleting an info
            // does not remove its widget rows.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER NOT NULL, `infoId` INTEGER NOT NULL, `provider` TEXT NOT NULL, `alpha` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash in the room_master_table row with id 42. On later opens
            // Room compares it with the hash passed to RoomOpenHelper to detect a changed schema.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9848e14aba4d527c8680215f5d26e4b7')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `infos`");
            _db.execSQL("DROP TABLE IF EXISTS `records`");
            _db.execSQL("DROP TABLE IF EXISTS `widgets`");
            // Registered callbacks are told about the drop, since a destructive migration discards
            // all data.
            if (RoomDB_Impl.this.mCallbacks != null) {
               int size = RoomDB_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  RoomDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         protected void onCreate(SupportSQLiteDatabase _db) {
            // Runs only for a freshly created file, to pass the creation on to the registered
            // callbacks.
            if (RoomDB_Impl.this.mCallbacks != null) {
               int size = RoomDB_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  RoomDB_Impl.this.mCallbacks.get(i).onCreate(_db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // The connection is stored first, so the invalidation tracker and the callbacks below
            // work with it.
            RoomDB_Impl.this.mDatabase = _db;
            // SQLite leaves foreign keys off on each new connection, so this is what makes the ON
            // DELETE CASCADE from infos to records take effect.
            _db.execSQL("PRAGMA foreign_keys = ON");
            RoomDB_Impl.this.internalInitInvalidationTracker(_db);
            if (RoomDB_Impl.this.mCallbacks != null) {
               int size = RoomDB_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  RoomDB_Impl.this.mCallbacks.get(i).onOpen(_db);
               }
            }

         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Drops FTS sync triggers before migrations run; this schema declares no FTS tables.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file. It checks infos, records and widgets in that order and stops at
            // the first mismatch, with a message naming the entity and showing both shapes. A
            // column's fourth argument is its primary-key position: 1 for id, 0 everywhere else.
            HashMap infosColumns = new HashMap(9);
            infosColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("finishDate", new TableInfo.Column("finishDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("motivation", new TableInfo.Column("motivation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("goal", new TableInfo.Column("goal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("recordBucketSize", new TableInfo.Column("recordBucketSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("recordCount", new TableInfo.Column("recordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            infosColumns.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("infos", infosColumns, foreignKeys, indices);
            TableInfo found = TableInfo.read(_db, "infos");
            if (!expected.equals(found)) {
               String message = "infos(com.dh.oxcalendar.model.Info).\n Expected:\n" + expected + "\n Found:\n" + found;
               return new RoomOpenHelper.ValidationResult(false, message);
            } else {
               HashMap recordsColumns = new HashMap(5);
               recordsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
               recordsColumns.put("infoId", new TableInfo.Column("infoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
               recordsColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
               // false marks ox as nullable, matching its CREATE statement; changing nullability
               // on only one side makes validation fail.
               recordsColumns.put("ox", new TableInfo.Column("ox", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
               recordsColumns.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
               foreignKeys = new HashSet(1);
               // Must mirror the CREATE clause: infoId references infos.id with ON DELETE CASCADE
               // and ON UPDATE NO ACTION.
               foreignKeys.add(new TableInfo.ForeignKey("infos", "CASCADE", "NO ACTION", Arrays.asList("infoId"), Arrays.asList("id")));
               indices = new HashSet(0);
               expected = new TableInfo("records", recordsColumns, foreignKeys, indices);
               found = TableInfo.read(_db, "records");
               if (!expected.equals(found)) {
                  String message = "records(com.dh.oxcalendar.model.Record).\n Expected:\n" + expected + "\n Found:\n" + found;
                  return new RoomOpenHelper.ValidationResult(false, message);
               } else {
                  HashMap widgetsColumns = new HashMap(5);
                  widgetsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                  widgetsColumns.put("infoId", new TableInfo.Column("infoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                  widgetsColumns.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                  widgetsColumns.put("alpha", new TableInfo.Column("alpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                  widgetsColumns.put("textSize", new TableInfo.Column("textSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                  foreignKeys = new HashSet(0);
                  indices = new HashSet(0);
                  expected = new TableInfo("widgets", widgetsColumns, foreignKeys, indices);
                  TableInfo widgetsFound = TableInfo.read(_db, "widgets");
                  // The result is valid only when all three tables match, and then it carries no
                  // message.
                  return !expected.equals(widgetsFound) ? new RoomOpenHelper.ValidationResult(false, "widgets(com.dh.oxcalendar.model.Widget).\n Expected:\n" + expected + "\n Found:\n" + widgetsFound) : new RoomOpenHelper.ValidationResult(true, null);
               }
            }
         }
      }, "9848e14aba4d527c8680215f5d26e4b7", "3448cde5a3e3bf136ce99e3409222f02");
      // The delegate is wrapped in a SupportSQLiteOpenHelper built by the configured factory,
      // which opens the file named config.name.
      SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_callback).build();
      return config.sqliteOpenHelperFactory.create(sqliteConfig);
   }

   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
      // Returns an empty list, so schema changes come only from the migrations added in RoomDB.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap map = new HashMap();
      // Declares the converters InfoDao needs, so Room can check they were supplied when the
      // database was built.
      map.put(InfoDao.class, InfoDao_Impl.getRequiredConverters());
      return map;
   }
}
