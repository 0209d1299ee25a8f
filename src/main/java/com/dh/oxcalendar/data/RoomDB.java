/*
 * Holds one process-wide RoomDB and builds it on the first request. getDatabase locks on the
 * single Companion object, so concurrent first calls build at most one database. Later calls
 * return the cached instance and ignore their Context. Both build paths register the Migration1To2
 * and Migration2To3 objects and TRUNCATE journaling; they differ only in seeding the file from a
 * packaged asset.
 */
package com.dh.oxcalendar.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.InfoDao;
import app.dao.Migration1To2;
import app.dao.Migration2To3;

import java.io.File;

public abstract class RoomDB extends RoomDatabase {
    public static final Companion Companion = new Companion();
    /**
     * Shared by getInstance and setInstance; setInstance replaces it without closing the database
     * it held before.
     */
    private static RoomDB instance;

    public abstract InfoDao getDao();

    public static final RoomDB getInstance() {
        return instance;
    }

    public static final void setInstance(RoomDB instance) {
        RoomDB.instance = instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public final RoomDB getDatabase(Context context) {
            synchronized(this) {
                RoomDB database;
                if (RoomDB.getInstance() == null) {
                    // new File with a bare name resolves against the process working directory.
                    // When such a file exists, the database is first copied from the asset with
                    // the same name.
                    if ((new File("oxcalendar.db")).exists()) {
                        database = Room.databaseBuilder(context, RoomDB.class, "oxcalendar.db").createFromAsset("oxcalendar.db").addMigrations(new Migration1To2(context)).addMigrations(new Migration2To3(context)).setJournalMode(RoomDatabase.JournalMode.TRUNCATE).build();
                    } else {
                        database = Room.databaseBuilder(context, RoomDB.class, "oxcalendar.db").addMigrations(new Migration1To2(context)).addMigrations(new Migration2To3(context)).setJournalMode(RoomDatabase.JournalMode.TRUNCATE).build();
                    }

                    RoomDB.setInstance(database);
                }

                return RoomDB.getInstance();
            }
        }
    }
}
