/*
 * Upgrades the database from version 1 to 2 inside one transaction. The infos and records tables
 * are each rebuilt under new column names: the old table is renamed, the new one is created, rows
 * are copied across, and the old copy is dropped. It then creates the widgets table. It also fills
 * the two new derived infos columns and deletes every stored preference whose key contains
 * "appWidget".
 */
package app.dao;

import android.content.Context;

import app.db.migration.SchemaMigration;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.text.StringsKt;

public final class Migration1To2 extends SchemaMigration {
    public Migration1To2(final Context context) {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Every statement up to setTransactionSuccessful commits together; if any of them throws,
        // endTransaction in the finally block rolls the schema changes back.
        db.beginTransaction();
        try {
            // Renaming first keeps the old rows readable for the copy below.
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
                            "recordCount integer NOT NULL DEFAULT 0\n" +
                            "); "
            );
            // Old columns map to new ones by position, so _id becomes id and start_date becomes
            // startDate; recordBucketSize and recordCount stay at their default 0 until the
            // updates below.
            db.execSQL(
                    "INSERT INTO infos (id, title, startDate, finishDate, motivation, goal) " +
                            "SELECT _id, title, start_date, finish_date, motivation, goal FROM infos_temp"
            );
            // Inclusive day span: integer division by 86,400,000 ms per day, plus one. For
            // example, startDate 0 and finishDate 172,800,000 give 2 + 1 = 3.
            db.execSQL("UPDATE infos SET recordBucketSize = ((finishDate - startDate) / (1000 * 60 * 60 * 24) + 1)");
            // This runs while records still has its old parent_Id column, so it must stay before
            // the records rebuild below, which renames that column to infoId.
            db.execSQL("UPDATE infos SET recordCount = (SELECT count(*) FROM records WHERE infos.id = records.parent_Id)");
            db.execSQL("DROP TABLE infos_temp");
            db.execSQL("ALTER TABLE records RENAME TO records_temp");
            // ON DELETE CASCADE removes an info's records along with it, but SQLite applies this
            // only when foreign keys are enabled on the connection.
            db.execSQL(
                    "CREATE TABLE records (\n" +
                            "id integer NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                            "infoId integer NOT NULL DEFAULT 0,\n" +
                            "date integer NOT NULL DEFAULT 0,\n" +
                            "ox integer,\n" +
                            "memo text NOT NULL DEFAULT '',\n" +
                            "FOREIGN KEY(infoId) REFERENCES infos(id) ON DELETE CASCADE\n" +
                            ");            "
            );
            // Ids are copied unchanged, so each record still points at the same info.
            db.execSQL(
                    "INSERT INTO records (id, infoId, date, ox, memo) " +
                            "SELECT _id, parent_Id, date, ox, memo FROM records_temp"
            );
            db.execSQL("DROP TABLE records_temp");
            // Without AUTOINCREMENT on id, each widget row must be inserted with its id set by the
            // caller.
            db.execSQL(
                    "CREATE TABLE widgets (\n" +
                            "id integer NOT NULL PRIMARY KEY,\n" +
                            "infoId integer NOT NULL DEFAULT 0,\n" +
                            "provider text NOT NULL DEFAULT '',\n" +
                            "alpha integer NOT NULL DEFAULT 0,\n" +
                            "textSize integer NOT NULL DEFAULT 0\n" +
                            ");"
            );
            // Drop the old widget preferences
            Map<String, Object> prefs = PreferenceStore.INSTANCE.getAll();
            Map<String, Object> widgetPrefs = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : prefs.entrySet()) {
                // The match is case-sensitive (ignoreCase is false) and can occur anywhere in the
                // key.
                if (StringsKt.contains(entry.getKey(), "appWidget", false)) {
                    widgetPrefs.put(entry.getKey(), entry.getValue());
                }
            }
            // Keys are removed in a second loop, only after the iteration over the getAll map has
            // finished.
            Iterable<String> keysToRemove = widgetPrefs.keySet();
            for (String key : keysToRemove) {
                PreferenceStore.INSTANCE.removeKey(key);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
