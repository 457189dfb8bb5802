package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of constant set indexes.
 */
public class ConstantSetIndex {
    /**
     * Maps a table name to its set of IndexEntry objects. Filled only by the static block.
     */
    private static Map indexes = new HashMap();

    static {
        addIndex("ConstantSets", "ParentID");
        addIndex("ConstantSets", "ConstID");
    }

    /**
     * Adds an index.
     *
     * @param tableName the table name
     * @param columnNames the column name
     */
    private static void addIndex(String tableName, String columnNames) {
        // Creates the table's set on first use.
        Set tableIndexes = (Set) indexes.get(tableName);
        if (tableIndexes == null) {
            tableIndexes = new HashSet();
            indexes.put(tableName, tableIndexes);
        }
        // IndexEntry keeps identity equality, so registering the same column twice gives two
        // entries.
        IndexEntry index = new IndexEntry(columnNames);
        tableIndexes.add(index);
    }

    /**
     * Returns the indexes on a table.
     *
     * @param tableName the table name
     * @return an array of indexes
     */
    public static IndexEntry[] getIndexes(String tableName) {
        if (!indexes.containsKey(tableName)) {
            // An unknown table yields an empty array, never null.
            return new IndexEntry[0];
        }
        // Order follows the HashSet and is not defined.
        return (IndexEntry[]) ((Set) indexes.get(tableName)).toArray(new IndexEntry[0]);
    }

    /**
     * Represents an index.
     */
    public static class IndexEntry {
        private String name;
        private String indexName;

        /**
         * Constructor.
         *
         * @param name the name
         */
        IndexEntry(String name) {
            this.name = name;
            // For example, "ParentID" gives "ParentID_ix".
            this.indexName = name + "_ix";
        }

        /**
         * Returns the name.
         *
         * @return name
         */
        public String getName() {
            return this.name;
        }

        /**
         * Returns the index name.
         *
         * @return the index name
         */
        public String getIndexName() {
            return this.indexName;
        }
    }
}
