/*
 * Tells whether a table exists in a SQL Server store reached through jTDS, by counting matching
 * base tables in INFORMATION_SCHEMA.
 */
package unnamed;

/**
 * SQL Server dialect of the store (through jTDS): matches the names of existing tables.
 */
public class JtdsDriver implements StringMatcher {
    private DatabaseConnection connection;

    public JtdsDriver(DatabaseConnection connection) {
        this.connection = connection;
    }

    /**
     * True when a table of this name exists, in any case.
     */
    public boolean matches(String tableName) {
        // Only base tables count, so a view with that name does not match. Upper-casing both sides
        // ignores case.
        return connection.createQuery("select count(*) from INFORMATION_SCHEMA.TABLES "
                + "where TABLE_TYPE = 'BASE TABLE' and upper(TABLE_NAME) = upper(?)")
                .queryForInt(new Object[] { tableName }) > 0;
    }
}
