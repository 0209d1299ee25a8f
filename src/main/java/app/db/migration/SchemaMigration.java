/*
 * Base class for schema migrations. It passes the version pair to Room's Migration and also keeps
 * it in two public final fields.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SchemaMigration extends Migration {
    public final int fromVersion;
    public final int toVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.fromVersion = startVersion;
        this.toVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase db);
}
