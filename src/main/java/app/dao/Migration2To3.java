/*
 * Upgrades version 2 to 3 in one transaction by rebuilding infos with an added seq column. Each
 * row's seq is seeded with its own id, and the span and record-count columns are recomputed.
 * Records and widgets are left as they are.
 */
package app.dao;

import android.content.Context;

import app.db.migration.SchemaMigration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends SchemaMigration {
    public Migration2To3(final Context context) {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("ALTER TABLE infos RENAME TO infos_temp");
            db.execSQL(
                    "CREATE TABLE infos (\n" +
                            "id integer NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                            "title text NOT NULL DEFAULT '',\n" +
                            "startDate integer NOT NULL DEFAULT 0,\n" +
                            "finishDate integer NOT NULL DEFAULT 0,\n" +
                            "motivation text NOT NULL DEFAULT '',\n" +
                            "goal integer NOT NULL DEFAULT 0,\n" +
                            "recordBucketSize integer NOT NULL DEFAULT 0,\n" +
                            "recordCount integer NOT NULL DEFAULT 0,\n" +
                            "seq integer NOT NULL DEFAULT id\n" +
                            "); "
            );
            // seq is copied from id explicitly, so every migrated row gets seq equal to its id
            // instead of relying on the column default.
            db.execSQL(
                    "INSERT INTO infos (id, title, startDate, finishDate, motivation, goal, seq) " +
                            "SELECT id, title, startDate, finishDate, motivation, goal, id FROM infos_temp"
            );
            // This uses the same inclusive day count as the 1-to-2 step. An info whose start and
            // finish dates are equal gets 0 / 86,400,000 + 1 = 1.
            db.execSQL("UPDATE infos SET recordBucketSize = ((finishDate - startDate) / (1000 * 60 * 60 * 24) + 1)");
            // The version 2 records table already links through infoId, not parent_Id.
            db.execSQL("UPDATE infos SET recordCount = (SELECT count(*) FROM records WHERE infos.id = records.infoId)");
            db.execSQL("DROP TABLE infos_temp");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
