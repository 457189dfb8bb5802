/*
 * Receives TableMetadataParser's callbacks for one table at a time and writes the rows into the
 * local store through DatabaseConnection. The calls must come in this order: clear, add with the
 * table name, addMapping for each column, reset once the columns are known, then addAll for each
 * row. reset builds the insert statement. Unless the driver's matches check is true for the table,
 * reset also creates the table and the indexes that ConstantSetIndex lists for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes the metadata tables that TableMetadataParser reads into the local store: the table is
 * created with its indexes when it is missing, and each row replaces the row with the same value
 * in the first column, which is the row id of every metadata table.
 */
public class QueryRowset implements ItemCollector {
    private DatabaseConnection connection;
    private ValueResolver types = new SqlTypeMapper();
    private String tableName;
    private List columnNames = new ArrayList();
    private List columnTypes = new ArrayList();
    private String insertSql;
    /**
     * Collects across tables and is not emptied by clear, so it covers every table written since
     * construction.
     */
    private Set changedTables = new HashSet();

    public QueryRowset(DatabaseConnection connection) {
        this.connection = connection;
    }

    public void clear() {
        tableName = null;
        columnNames.clear();
        columnTypes.clear();
        insertSql = null;
    }

    public void add(String tableName) {
        this.tableName = tableName;
    }

    public void addMapping(String name, String type) {
        columnNames.add(name);
        columnTypes.add(type);
    }

    /**
     * The columns are complete: creates the table when the store does not have it.
     */
    public void reset() {
        StringBuffer columns = new StringBuffer();
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < columnNames.size(); i++) {
            String name = (String) columnNames.get(i);
            columns.append(i == 0 ? "" : ",").append(name);
            marks.append(i == 0 ? "?" : ",?");
        }
        // For columns ID and Name this gives insert into T (ID,Name) values (?,?); the statement
        // is built even when the table already exists.
        insertSql = "insert into " + tableName + " (" + columns + ") values (" + marks + ")";

        if (connection.getDriver().matches(tableName))
            return;
        StringBuffer ddl = new StringBuffer("create table ").append(tableName).append(" (");
        for (int i = 0; i < columnNames.size(); i++) {
            String name = (String) columnNames.get(i);
            ddl.append(i == 0 ? "" : ", ").append(name).append(' ')
                    .append(types.resolveText((String) columnTypes.get(i), tableName, name));
        }
        connection.createQuery(ddl.append(')').toString()).update(new Object[0]);
        ConstantSetIndex.IndexEntry[] indexes = ConstantSetIndex.getIndexes(tableName);
        for (int i = 0; i < indexes.length; i++) {
            connection.createQuery("create index " + indexes[i].getIndexName() + " on " + tableName + " ("
                    + indexes[i].getName() + ")").update(new Object[0]);
        }
    }

    public void addAll(String[] values) {
        Object[] row = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each non-null text is converted by its column's type, so values must not outnumber
            // the mapped columns.
            row[i] = values[i] == null ? null : types.resolveObject((String) columnTypes.get(i), values[i]);
        }
        // Deleting on the first column's value first means a row sent again leaves one copy
        // instead of two.
        connection.createQuery("delete from " + tableName + " where " + columnNames.get(0) + " = ?")
                .update(new Object[] { row[0] });
        connection.createQuery(insertSql).update(row);
        changedTables.add(tableName);
    }

    /**
     * Nothing to do: the rows are written as they come.
     */
    public void commit() {
    }

    /**
     * The names of the tables that received rows.
     */
    public Set getChangedTables() {
        // The live set, not a copy.
        return changedTables;
    }
}
