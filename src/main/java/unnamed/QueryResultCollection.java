/*
 * Holds the ids a query returned and turns them into work items lazily, one page of PAGE_SIZE ids
 * per server call. getWorkItem finds the page an index falls in and calls fetchRows. fetchRows
 * builds the column list, asks the server through pageWorkitemsByIds, applies the returned
 * metadata and parses the returned tables into WorkItemContext objects cached in items. An id the
 * server leaves out stays null, so asking for it again fetches its page again before throwing.
 */
package unnamed;

import com.elrotix.core.exceptions.mappers.WorkItemExceptionMapper;
import com.elrotix.core.workitem.DeniedOrNotExistException;
import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.fields.WITFieldType;
import com.elrotix.core.workitem.query.DisplayFieldList;
import com.elrotix.core.workitem.query.WorkItemCollection;
import com.elrotix.soap.exceptions.ProxyException;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdsResponseItemsHolder;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.holders.PageWorkitemsByIdsResponseMetadataHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The work items a query found. They are read from the server a page at a time, when one of the
 * page is first asked for (PageWorkitemsByIds): the display fields of the query, and the fields
 * every work item needs (RowsetParser.REQUIRED_FIELDS). Computed fields are not asked for: the work
 * item derives them from the fields they come from. Long texts come in a table of their own.
 */
public class QueryResultCollection implements WorkItemCollection, RowProvider {

    public static final int PAGE_SIZE = 50;

    private int[] ids;
    private Date asOf;
    private WorkItemQuery query;
    private TfsClientContext context;
    /**
     * Parallel to ids; an entry is null until its page has been read, and stays null when the
     * server did not return that id.
     */
    private WorkItemContext[] items;

    /**
     * @param asOf the time the query ran, so the pages show the work items as they were then; null
     *        for now
     */
    public QueryResultCollection(int[] ids, Date asOf, WorkItemQuery query, TfsClientContext context) {
        this.ids = ids;
        this.asOf = asOf;
        this.query = query;
        this.context = context;
        this.items = new WorkItemContext[ids.length];
    }

    public int getSize() {
        return ids.length;
    }

    /**
     * @throws DeniedOrNotExistException when the server did not give the work item
     */
    public WorkItem getWorkItem(int index) {
        // The page starts at the index rounded down to a multiple of PAGE_SIZE, so index 123 reads
        // indexes 100 to 149.
        if (items[index] == null)
            fetchRows(index - index % PAGE_SIZE, PAGE_SIZE);
        if (items[index] == null)
            throw new DeniedOrNotExistException("Work item " + ids[index] + " does not exist or access is denied.");
        return items[index];
    }

    /**
     * Reads the work items from start, at most count of them; those the server does not give stay
     * null.
     */
    public synchronized Object[] fetchRows(int start, int count) {
        // Clamps the last page: with 120 ids, start 100 and count 50 read 20 ids.
        int end = Math.min(ids.length, start + count);
        int[] page = new int[end - start];
        System.arraycopy(ids, start, page, 0, page.length);

        List columns = new ArrayList(Arrays.asList(RowsetParser.REQUIRED_FIELDS));
        List longTexts = new ArrayList();
        DisplayFieldList display = query.getDisplayFieldList();
        for (int i = 0; i < display.getSize(); i++) {
            FieldDefinition field = display.getField(i);
            WITFieldType type = field.getType();
            // Plain text, HTML and history fields are requested by id in longTextIds rather than
            // as columns; other fields are added once each, after the required ones.
            if (type == WITFieldType.PLAINTEXT || type == WITFieldType.HTML || type == WITFieldType.HISTORY) {
                longTexts.add(new Integer(field.getId()));
            } else if (!field.isComputed() && !columns.contains(field.getReferenceName())) {
                columns.add(field.getReferenceName());
            }
        }
        int[] longTextIds = new int[longTexts.size()];
        for (int i = 0; i < longTextIds.length; i++)
            longTextIds[i] = ((Integer) longTexts.get(i)).intValue();

        // A null calendar asks for current values.
        Calendar asOfCalendar = null;
        if (asOf != null) {
            asOfCalendar = Calendar.getInstance();
            asOfCalendar.setTime(asOf);
        }
        PageWorkitemsByIdsResponseItemsHolder result = new PageWorkitemsByIdsResponseItemsHolder();
        PageWorkitemsByIdsResponseMetadataHolder metadata = new PageWorkitemsByIdsResponseMetadataHolder();
        try {
            context.getSoapClient().pageWorkitemsByIds(page, (String[]) columns.toArray(new String[columns.size()]),
                    longTextIds, asOfCalendar, false, context.getMetadataSource().getMetadataTable(), result, metadata);
        } catch (ProxyException e) {
            // Server proxy errors are turned into work item exceptions through
            // WorkItemExceptionMapper.
            throw WorkItemExceptionMapper.map(e);
        }
        // Metadata comes back with every page and is applied before any rows are parsed.
        context.getMetadataSource().applyMetadata(metadata.value, null);

        // The first table holds the rows, the second the long texts of the rows read.
        RowsetParser rows = new RowsetParser(context);
        Element[] tables = result.value == null || result.value.get_any() == null ? new Element[0] : result.value.get_any();
        TableMetadataParser parser = new TableMetadataParser();
        if (tables.length > 0)
            parser.parseTable(tables[0], rows);
        // This must follow the first table, because the long texts are collected into rows that
        // RowsetParser has already read.
        if (tables.length > 1)
            parser.parseTable(tables[1], new FieldUpdateCollector(rows));

        // fetched is indexed from 0 for the page, while items is indexed from start.
        Object[] fetched = new Object[page.length];
        for (int i = 0; i < page.length; i++) {
            // Rows are matched by id, so the server's row order does not matter; computed fields
            // are derived only for rows that are present.
            items[start + i] = rows.getRow(page[i]);
            if (items[start + i] != null)
                WorkItemReader.deriveComputedFields(items[start + i]);
            fetched[i] = items[start + i];
        }
        return fetched;
    }
}
