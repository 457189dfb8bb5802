/*
 * Wraps SQL failures so that callers need not declare SQLException.
 */
package unnamed;

import java.sql.SQLException;

/**
 * Unchecked wrapper of a SQLException from the local metadata store.
 */
public class DatabaseException extends RuntimeException {

    public DatabaseException(SQLException cause) {
        // Reuses the cause's message so the wrapper reads the same; a null cause throws
        // NullPointerException here.
        super(cause.getMessage(), cause);
    }
}
