/*
 * Opens and pools JDBC connections to one server's embedded HSQLDB metadata store, whose file lies
 * in a settings directory chosen by the server GUID. The constructor builds the URL once.
 * getConnection hands out an idle connection or opens a new one, and callers give it back with
 * releaseConnection. close shuts only the connections that are idle at that moment. The pool
 * methods lock the instance, so threads can share the idle list, and clearAll shows the
 * borrow-then-release order every caller keeps.
 */
package unnamed;

import com.elrotix.settings.SettingsLocation;

import java.io.File;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The local metadata store of one server: an embedded HSQLDB database in the settings directory,
 * named by the server GUID, and a pool of its connections.
 */
public class SchemaCache {
    private static final String DRIVER = "org.hsqldb.jdbcDriver";

    private String url;
    /**
     * Idle connections are reused last in, first out: getConnection takes from the end of the
     * list, and releaseConnection adds to that end.
     */
    private List idle = new ArrayList();

    public SchemaCache(ServerGuidInfo serverGuid) {
        File dir = new SettingsLocation("Elrotix", "workitems").getComponentFile(serverGuid.getGuid());
        // The type name text of the metadata columns needs the SQL Server syntax mode. The database
        // shuts down, written out, when its last connection is closed.
        url = "jdbc:hsqldb:file:" + new File(dir, "metadata").getAbsolutePath() + ";sql.syntax_mss=true;shutdown=true";
    }

    /**
     * An idle connection of the pool, or a new one.
     */
    public synchronized DatabaseConnection getConnection() {
        if (!idle.isEmpty())
            return (DatabaseConnection) idle.remove(idle.size() - 1);
        try {
            // Loading the driver class registers it with DriverManager before the first connection
            // is asked for; a missing class becomes an IllegalStateException.
            Class.forName(DRIVER);
            return new DatabaseConnection(DriverManager.getConnection(url, "SA", ""), DRIVER);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the database driver [" + DRIVER + "] is not available", e);
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    public synchronized void releaseConnection(DatabaseConnection connection) {
        idle.add(connection);
    }

    /**
     * Closes the idle connections of the pool.
     */
    public synchronized void close() {
        for (Iterator i = idle.iterator(); i.hasNext();)
            ((DatabaseConnection) i.next()).close();
        idle.clear();
    }

    /**
     * Drops every table of the store, so that the next metadata download fetches all rows.
     */
    public void clearAll() {
        // The connection goes back to the pool in the finally block, so a drop that fails still
        // leaves the connection in use by the pool.
        DatabaseConnection connection = getConnection();
        try {
            connection.createQuery("drop schema public cascade").update(new Object[0]);
        } finally {
            releaseConnection(connection);
        }
    }
}
