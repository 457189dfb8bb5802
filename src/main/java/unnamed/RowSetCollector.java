/*
 * Copies one result row into a work item context's field values, naming each value by the database
 * column registered for its position. addMapping must be called in column order before addAll.
 * clear resets both the mappings and the loaded flag so that another row can be taken.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a single row of values into the work item context.
 */
public class RowSetCollector implements ItemCollector {

    private List columnNames = new ArrayList();
    private WorkItemContext sink;
    private boolean rowsLoaded;

    public RowSetCollector(WorkItemContext sink) {
        this.sink = sink;
    }

    public void clear() {
        columnNames.clear();
        rowsLoaded = false;
    }

    public void add(String each) {
    }

    /**
     * Only the database column name is kept and wiCol is ignored, so the order of the calls
     * decides which value each name receives.
     */
    public void addMapping(String dbCol, String wiCol) {
        columnNames.add(dbCol);
    }

    public void reset() {
    }

    public void addAll(String[] valueList) {
        if (rowsLoaded) {
            throw new IllegalStateException("unexpected multiple rows in WorkItemInfo rowset");//$NON-NLS-1$
        }
        rowsLoaded = true;

        for (int i = 0; i < valueList.length; i++) {
            // A row with more values than registered mappings fails on this list lookup.
            String columnName = (String) columnNames.get(i);
            sink.getFieldValues().setValue(columnName, valueList[i], false);
        }
    }

    public void commit() {
    }

    public boolean isRowLoaded() {
        return rowsLoaded;
    }
}
