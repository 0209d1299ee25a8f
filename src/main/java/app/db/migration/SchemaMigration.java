package app.db.migration;

import sqlite.SqlDatabase;

public abstract class SchemaMigration {
    public final int fromVersion;
    public final int toVersion;

    /**
     * Records the schema version this step starts from and the one it produces.
     */
    public SchemaMigration(int startVersion, int endVersion) {
        this.fromVersion = startVersion;
        this.toVersion = endVersion;
    }

    /**
     * Called with the database at fromVersion; must leave it at toVersion.
     */
    public abstract void migrate(SqlDatabase db);
}
