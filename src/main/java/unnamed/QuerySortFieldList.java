/*
 * Keeps an ordered list of sort fields for a work item query and turns it into the web service's
 * sort entries. Two parallel lists stay in step: sortFields holds SortField objects, and
 * sortFieldIds holds the matching field id at the same index. The id list is used to detect
 * duplicates and find positions. Every method that changes one list changes the other at the same
 * index.
 */
package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.QuerySortOrderEntry;
import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.query.SortField;
import com.elrotix.core.workitem.query.SortFieldList;
import com.elrotix.core.workitem.query.SortType;

import java.util.ArrayList;
import java.util.List;

public class QuerySortFieldList implements SortFieldList {
    private TfsClientContext context;
    private List sortFields = new ArrayList();
    private List sortFieldIds = new ArrayList();
    
    public QuerySortFieldList(TfsClientContext context) {
        this.context = context;
    }

    public void clear() {
        sortFields.clear();
        sortFieldIds.clear();
    }

    /**
     * Null and non-sortable definitions throw IllegalArgumentException. A definition whose id is
     * already present is not added and returns false, even when the sort type differs.
     */
    public boolean add(FieldDefinition definition, SortType type) {
        if (definition == null) {
            throw new IllegalArgumentException("fieldDefinition must not be null");
        }
        if (!definition.isSortable()) {
            throw new IllegalArgumentException(new StringBuffer("fieldDefinition [").append(definition)
                    .append("] is not sortable").toString());
        }
        if (!sortFieldIds.contains(new Integer(definition.getId()))) {
            sortFields.add(new SortField(definition, type));
            sortFieldIds.add(new Integer(definition.getId()));
            return true;
        }
        return false;
    }

    /**
     * Resolves the name through the client's field definitions and then applies the same checks as
     * the definition overload.
     */
    public boolean add(String fieldName, SortType type) {
        return this.add(context.getWorkItemClient().getFieldDefinitions().getFieldDefinition(fieldName), type);
    }

    public SortField get(int i) {
        return (SortField) sortFields.get(i);
    }

    /**
     * Matches by field id, not by object identity; returns -1 when the field is absent.
     */
    public int indexOf(FieldDefinition definition) {
        return sortFieldIds.indexOf(new Integer(definition.getId()));
    }

    public boolean remove(FieldDefinition definition) {
        int index = this.indexOf(definition);
        if (index != -1) {
            sortFieldIds.remove(index);
            sortFields.remove(index);
            return true;
        }
        return false;
    }

    /**
     * Unlike add, a duplicate throws instead of returning false. An index outside 0..getSize()
     * makes sortFields.add throw IndexOutOfBoundsException before either list changes.
     */
    public void insert(int i, FieldDefinition definition, SortType type) {
        if (definition == null) {
            throw new IllegalArgumentException("fieldDefinition must not be null");
        }
        if (this.indexOf(definition) != -1) {
            throw new IllegalArgumentException(new StringBuffer("field definition [").append(definition.getId())
                    .append("] already exists in this SortFieldList").toString());
        }
        if (!definition.isSortable()) {
            throw new IllegalArgumentException(new StringBuffer("fieldDefinition [").append(definition)
                    .append("] is not sortable").toString());
        }
        sortFields.add(i, new SortField(definition, type));
        sortFieldIds.add(i, new Integer(definition.getId()));
    }

    public int getSize() {
        return sortFields.size();
    }

    /**
     * Entries follow list order. Each one carries the field's reference name and true for
     * ASCENDING; any other sort type maps to false.
     */
    public QuerySortOrderEntry[] toQuerySortOrderEntries() {
        QuerySortOrderEntry[] eSorts = new QuerySortOrderEntry[sortFields.size()];
        for (int i = 0; i < sortFields.size(); i++) {
            SortField sortField = (SortField) sortFields.get(i);
            eSorts[i] = new QuerySortOrderEntry(sortField.getFieldDefinition().getReferenceName(), sortField
                    .getSortType() == SortType.ASCENDING);
        }
        return eSorts;
    }

}
