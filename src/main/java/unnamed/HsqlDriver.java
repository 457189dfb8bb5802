/*
 * Tells whether a table exists in an HSQLDB store by counting matching names in the PUBLIC schema
 * of its system tables.
 */
package unnamed;

/**
 * HSQLDB dialect of the local store: matches the names of existing tables.
 */
public class HsqlDriver implements StringMatcher {
    private DatabaseConnection connection;

    public HsqlDriver(DatabaseConnection connection) {
        this.connection = connection;
    }

    /**
     * True when a table of this name exists, in any case.
     */
    public boolean matches(String tableName) {
        // Both sides are upper-cased, so case is ignored. MetadataStore relies on this to skip
        // reading CacheStamp from tables not yet created.
        return connection.createQuery("select count(*) from INFORMATION_SCHEMA.SYSTEM_TABLES "
                + "where TABLE_SCHEM = 'PUBLIC' and upper(TABLE_NAME) = upper(?)")
                .queryForInt(new Object[] { tableName }) > 0;
    }
}
