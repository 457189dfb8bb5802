/*
 * Keeps the local copy of server metadata up to date and hands out the DAOs that read it.
 * initialize sends getMetadataTable's newest CacheStamp per table to the server. applyMetadata
 * then writes the returned table elements through a new QueryRowset. When any table changed, it
 * raises version and tells each registered ContextListener which tables to clear. Store
 * connections come from the SchemaCache and are always released in finally blocks.
 */
package unnamed;

import com.elrotix.core.exceptions.mappers.WorkItemExceptionMapper;
import com.elrotix.soap.dom.AnyContentType;
import com.elrotix.soap.exceptions.ProxyException;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetMetadataResponseMetadataHolder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The client's copy of the server's work item metadata: the tables below, kept in the local store
 * and brought up to date with the rows the server has changed since the newest row version held
 * (the CacheStamp column of every table). Reads go through the DAOs.
 */
public class MetadataStore implements ServiceRegistry, QueryResultSource {

    /** The metadata tables the DAOs read. */
    private static final String[] TABLES = { "Hierarchy", "Fields", "FieldUsages", "WorkItemTypes",
            "WorkItemTypeUsages", "Constants", "ConstantSets", "Rules", "Actions", "Forms" };

    private SchemaCache cache;
    private ClientServiceSoap proxy;
    private ClassBinder daos;
    private CursorFactory cursors;
    private List listeners = new ArrayList();
    private QueryRowset rowset;
    /**
     * Starts at 0 and rises by one for each applied update that changed at least one table;
     * updates that change nothing leave it as it is.
     */
    private int version;

    public MetadataStore(SchemaCache cache, ClientServiceSoap proxy) {
        this.cache = cache;
        this.proxy = proxy;
        this.daos = new ClassBinder(this, cache);
        this.cursors = new QueryFactory(this);
    }

    /**
     * Downloads the rows newer than those held and writes them to the store.
     */
    public void initialize() {
        GetMetadataResponseMetadataHolder metadata = new GetMetadataResponseMetadataHolder();
        StringHolder dbStamp = new StringHolder();
        try {
            // Only the metadata and dbStamp holders are read afterwards; the other out parameters
            // are discarded.
            proxy.getMetadata(getMetadataTable(), false, metadata, dbStamp, new IntHolder(), new IntHolder(),
                    new StringHolder());
        } catch (ProxyException e) {
            // Proxy failures are converted by WorkItemExceptionMapper and thrown as its result.
            throw WorkItemExceptionMapper.map(e);
        }
        applyMetadata(metadata.value, dbStamp.value);
    }

    /**
     * One entry per metadata table with the newest row version held, 0 for a table not held yet.
     */
    public MetadataTableHaveEntry[] getMetadataTable() {
        MetadataTableHaveEntry[] have = new MetadataTableHaveEntry[TABLES.length];
        DatabaseConnection connection = cache.getConnection();
        try {
            for (int i = 0; i < TABLES.length; i++) {
                long stamp = 0;
                // A table not yet created reports 0, so the server sends all of its rows. Checking
                // first also avoids running a select against a missing table.
                if (connection.getDriver().matches(TABLES[i])) {
                    final long[] max = new long[1];
                    // max over an empty table is SQL NULL, which getLong reads as 0, the same
                    // value a missing table gets.
                    connection.createQuery("select max(CacheStamp) from " + TABLES[i]).query(new ResultSetReader() {
                        public void readRow(ResultSet rs) throws SQLException {
                            max[0] = rs.getLong(1);
                        }
                    });
                    stamp = max[0];
                }
                have[i] = new MetadataTableHaveEntry(TABLES[i], stamp);
            }
        } finally {
            cache.releaseConnection(connection);
        }
        return have;
    }

    /**
     * Writes the tables of a response's metadata. When rows came and listeners are registered,
     * they are told which tables changed.
     */
    public void applyMetadata(AnyContentType metadata, String dbStamp) {
        // With no metadata or no elements, the method returns before taking the lock, so rowset,
        // version and listeners are left unchanged.
        if (metadata == null || metadata.get_any() == null)
            return;
        Set changed;
        synchronized (this) {
            DatabaseConnection connection = cache.getConnection();
            try {
                // Every call with metadata replaces the rowset that getResultSet returns, even
                // when no table ends up changed.
                rowset = new QueryRowset(connection);
                TableMetadataParser parser = new TableMetadataParser();
                Element[] elements = metadata.get_any();
                for (int i = 0; i < elements.length; i++) {
                    // Only elements whose local name is "table" are parsed; any other element is
                    // skipped.
                    if ("table".equals(elements[i].getLocalName()))
                        parser.parseTable(elements[i], rowset);
                }
            } finally {
                cache.releaseConnection(connection);
            }
            // The changed tables are read after the connection is released; they report what
            // parseTable wrote through this rowset.
            changed = rowset.getChangedTables();
            if (changed.isEmpty())
                return;
            version++;
        }
        // Iterating over a copy lets a listener register another one during notification without a
        // ConcurrentModificationException, and the calls run outside the lock.
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
            ((ContextListener) it.next()).clearCaches(changed);
    }

    public synchronized void addEntry(ContextListener entry) {
        listeners.add(entry);
    }

    /**
     * The writer of the last metadata applied.
     */
    public synchronized QueryRowset getResultSet() {
        return rowset;
    }

    /**
     * The text of the first element named fieldName within the item, as a long; 0 when there is
     * none.
     */
    public long getLongField(AnyContentType item, String fieldName) {
        Element[] elements = item.get_any();
        // Null elements, or no element containing fieldName, give 0.
        for (int i = 0; elements != null && i < elements.length; i++) {
            NodeList found = elements[i].getElementsByTagName(fieldName);
            if (found.getLength() > 0)
                return Long.parseLong(found.item(0).getTextContent().trim());
        }
        return 0;
    }

    /**
     * Runs a select on a connection of the store.
     */
    public void query(String sql, Object[] params, ResultSetReader reader) {
        DatabaseConnection connection = cache.getConnection();
        try {
            // Every query takes its own store connection and returns it to the SchemaCache even
            // when the query throws.
            connection.createQuery(sql).query(params, reader);
        } finally {
            cache.releaseConnection(connection);
        }
    }

    public CursorFactory getConstantTable() {
        return cursors;
    }

    /**
     * The number of metadata updates written since the store was initialized.
     */
    public synchronized int getVersion() {
        return version;
    }

    public NameIdResolver getConstants() {
        // Each getter asks the ClassBinder for the DAO bound to that interface and casts the
        // result; caching is left to the binder.
        return (NameIdResolver) daos.getDao(NameIdResolver.class);
    }

    public StoreInfo getStoreInfo() {
        return (StoreInfo) daos.getDao(StoreInfo.class);
    }

    public NodeProvider getHierarchy() {
        return (NodeProvider) daos.getDao(NodeProvider.class);
    }

    public RuleLookup getRules() {
        return (RuleLookup) daos.getDao(RuleLookup.class);
    }

    public NameResolver getActions() {
        return (NameResolver) daos.getDao(NameResolver.class);
    }

    public StringIndexLookup getForms() {
        return (StringIndexLookup) daos.getDao(StringIndexLookup.class);
    }

    public ChildrenProvider getFieldTable() {
        return (ChildrenProvider) daos.getDao(ChildrenProvider.class);
    }

    public RelatedIdSource getWorkItemTypeFields() {
        return (RelatedIdSource) daos.getDao(RelatedIdSource.class);
    }

    public ItemsByCategorySource getWorkItemTypes() {
        return (ItemsByCategorySource) daos.getDao(ItemsByCategorySource.class);
    }

    public FieldsProvider getFieldUsages() {
        return (FieldsProvider) daos.getDao(FieldsProvider.class);
    }
}
