/*
 * Wraps one SQL string and a JDBC connection and runs them as a prepared statement each time it is
 * asked. Reading calls go through query, which walks the rows into a ResultSetReader;
 * queryInteger, queryForInt and execute are built on it. update runs statements that return a
 * count. Every call prepares the statement, binds the parameters by position and closes its own
 * statement, so no JDBC statement stays open between calls.
 */
package unnamed;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * One SQL statement on a connection. Each call prepares it, binds the parameters in order and
 * closes it again; a SQLException comes out as DatabaseException.
 */
public class SqlQuery {
    private Connection connection;
    private String sql;

    public SqlQuery(Connection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public void query(ResultSetReader reader) {
        query(new Object[0], reader);
    }

    /**
     * Hands every row to the reader, in the order the database returns them.
     */
    public void query(Object[] params, ResultSetReader reader) {
        try {
            PreparedStatement statement = prepare(params);
            try {
                ResultSet rs = statement.executeQuery();
                while (rs.next())
                    reader.readRow(rs);
                rs.close();
            } finally {
                // The statement is closed in finally, so it is released even when the reader
                // throws from readRow.
                statement.close();
            }
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /**
     * The first column of the first row, or null when there is no row.
     */
    public Integer queryInteger(Object[] params) {
        final Integer[] result = new Integer[1];
        // A separate flag records that the first row was seen, because a null in result is also
        // what a NULL first column gives.
        final boolean[] found = new boolean[1];
        query(params, new ResultSetReader() {
            public void readRow(ResultSet rs) throws SQLException {
                // Only the first row is read; later rows still pass through the reader but are
                // ignored.
                if (!found[0]) {
                    found[0] = true;
                    int value = rs.getInt(1);
                    // getInt returns 0 for SQL NULL, so wasNull tells a stored 0 from no value.
                    result[0] = rs.wasNull() ? null : new Integer(value);
                }
            }
        });
        return result[0];
    }

    /**
     * Like queryInteger, but no row or a null value is an error.
     */
    public int queryForInt(Object[] params) {
        Integer result = queryInteger(params);
        if (result == null)
            throw new DatabaseException(new SQLException("no value for [" + sql + "]"));
        return result.intValue();
    }

    /**
     * The first column of every row as an array of the given component type (int.class gives an
     * int[]).
     */
    public Object execute(Object param, Class componentType) {
        final List values = new ArrayList();
        query(new Object[] { param }, new ResultSetReader() {
            public void readRow(ResultSet rs) throws SQLException {
                values.add(rs.getObject(1));
            }
        });
        // With no rows the result is an empty array of the component type, never null.
        Object result = Array.newInstance(componentType, values.size());
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (componentType == int.class)
                value = new Integer(((Number) value).intValue());
            Array.set(result, i, value);
        }
        return result;
    }

    /**
     * Runs an insert, update, delete or DDL statement and returns the update count.
     */
    public int update(Object[] params) {
        try {
            PreparedStatement statement = prepare(params);
            try {
                return statement.executeUpdate();
            } finally {
                statement.close();
            }
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    private PreparedStatement prepare(Object[] params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++)
            statement.setObject(i + 1, params[i]);
        return statement;
    }
}
