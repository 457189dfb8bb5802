/*
 * Keeps one DatabaseConnection that a caller sets, reads back and clears around a DAO call.
 */
package unnamed;

/**
 * Holds the database connection of the current DAO call.
 */
public interface ConnectionContext {
    void setContext(DatabaseConnection connection);

    void clearContext();

    DatabaseConnection getContext();
}
