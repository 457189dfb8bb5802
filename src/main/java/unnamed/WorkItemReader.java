/*
 * Loads one work item by id through the SOAP client, applies the returned metadata and database
 * stamp, then clears the item's revisions. Each named result table is then passed to a collector
 * chosen by that table's position in TABLES. The TABLES array and the switch in collector must
 * therefore stay aligned. Computed fields are derived right after the first table, so they use the
 * field values before any revision rows are handled.
 */
package unnamed;

import com.elrotix.core.exceptions.mappers.WorkItemExceptionMapper;
import com.elrotix.soap.exceptions.ProxyException;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetWorkItemResponseMetadataHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.GetWorkItemResponseWorkItemHolder;

import javax.xml.rpc.holders.StringHolder;

import org.w3c.dom.Element;

/**
 * Reads a work item from the server (GetWorkItem) into a work item context. The reply's tables
 * are read in this order, whatever order they come in: WorkItemInfo (the fields, one row), then
 * Revisions (the history, see RevisionRowWriter), then Files (attachments, hyperlinks and external
 * links) and Relations (related work items), which count into the revisions.
 */
public class WorkItemReader {

    /**
     * Index t selects the collector in collector(t, item), and index 0 is the pass that triggers
     * deriveComputedFields.
     */
    private static final String[] TABLES = { "WorkItemInfo", "Revisions", "Files", "Relations" };

    private TfsClientContext context;

    public WorkItemReader(TfsClientContext context) {
        this.context = context;
    }

    /**
     * Fills the work item with its latest revision on the server: its fields and revisions replace
     * those it had, and its links and attachments are added.
     *
     * @throws com.elrotix.core.workitem.UnauthorizedAccessException when the work item does not
     *         exist or may not be read
     */
    public void read(WorkItemContext item, int id) {
        GetWorkItemResponseWorkItemHolder workItem = new GetWorkItemResponseWorkItemHolder();
        StringHolder dbStamp = new StringHolder();
        GetWorkItemResponseMetadataHolder metadata = new GetWorkItemResponseMetadataHolder();
        try {
            context.getSoapClient().getWorkItem(id, 0, 0, null, false, context.getMetadataSource().getMetadataTable(),
                    workItem, dbStamp, metadata);
        } catch (ProxyException e) {
            // The exception is mapped before anything has been cleared, so a failed call leaves
            // the item's revisions untouched.
            throw WorkItemExceptionMapper.map(e);
        }
        // The metadata and stamp are applied even when the reply holds no tables.
        context.getMetadataSource().applyMetadata(metadata.value, dbStamp.value);

        item.getRevisionHolder().clear();
        item.getRevisions().clear();
        // A missing reply or table list gives an empty array. The item then ends with cleared
        // revisions, and only deriveComputedFields runs.
        Element[] tables = workItem.value == null || workItem.value.get_any() == null ? new Element[0]
                : workItem.value.get_any();
        TableMetadataParser parser = new TableMetadataParser();
        for (int t = 0; t < TABLES.length; t++) {
            // Tables are matched by their name attribute, and each match gets a new collector. A
            // name that appears twice is parsed twice, and names not in TABLES are ignored.
            for (int i = 0; i < tables.length; i++) {
                if (TABLES[t].equals(tables[i].getAttribute("name")))
                    parser.parseTable(tables[i], collector(t, item));
            }
            // The computed fields come from the fields just read, before the revisions copy them.
            if (t == 0)
                deriveComputedFields(item);
        }
    }

    /**
     * Gives the work item its computed fields, with the values of the fields they come from.
     */
    static void deriveComputedFields(WorkItemContext item) {
        item.getFields().addAllDefinitions();
        item.getFields().refreshFields();
    }

    private ItemCollector collector(int table, WorkItemContext item) {
        switch (table) {
        case 0:
            return new RowSetCollector(item);
        case 1:
            return new RevisionRowWriter(item);
        case 2:
            return new FilesRowsetHandler(item, context.getDescriptor());
        // Only index 3, Relations, reaches this branch.
        default:
            return new ChangeDateCounter(item, context.getDescriptor());
        }
    }
}
