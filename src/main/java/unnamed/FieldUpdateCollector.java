/*
 * Buffers field-value rows and, for each work item and field, keeps only the row with the newest
 * added date. It then writes those values into the work items obtained from the provider.
 * processRow fills buckets keyed by work item id, and commit applies whatever has been buffered so
 * far. Buckets are never cleared, so calling commit again reapplies the same values.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FieldUpdateCollector extends TableRowReader {
    
    public FieldUpdateCollector(RowsetParser provider) {
        this.provider = provider;
    }
    
    protected void processRow() {
        // Columns map to the record as follows: AddedDate is the timestamp, FldID is the field, ID
        // is the work item and Words is the value.
        FieldRecord newRecord = 
                new FieldRecord(this.getDate("AddedDate"),
                        this.getInt("FldID"),
                        this.getInt("ID"),
                        this.getCell("Words"));
                
        Integer workItemId = new Integer(newRecord.workItemId);
        LatestRecords records = (LatestRecords) buckets.get(workItemId);
        
        // The first row seen for a work item creates its bucket, and later rows for that id reuse
        // it.
        if (records == null) {
            records = new LatestRecords();
            buckets.put(workItemId, records);
        }
        
        records.add(newRecord);
    }
    
    public void commit() {
        Iterator iter = buckets.keySet().iterator();
        
        while (iter.hasNext()) {
            int id = ((Integer) iter.next()).intValue();
            WorkItemContext wi = provider.getRow(id);
            // Buffered records for an id the provider cannot resolve are silently dropped.
            if (wi == null) {
                // no row for this id, skip it
                continue;
            }
            
            LatestRecords records = (LatestRecords) buckets.get(new Integer(id));
            FieldRecord[] fieldRecords = records.getRecords();
        
            for (int i = 0; i < fieldRecords.length; ++i) {
                FieldRecord record = fieldRecords[i];
                wi.getFields().setValue(record.fieldId, record.words, true);
            }
        }
    }
        
    /**
     * Keeps only the latest record of each field.
     */
    private static class LatestRecords {
        private final Map recordsById = new HashMap();
        
        public void add(FieldRecord record) {
            Integer id = new Integer(record.fieldId);
            FieldRecord recordInMap = (FieldRecord) recordsById.get(id);

            // The comparison is strict, so on equal dates the record processed first stays. For
            // example, if field 5 gets rows dated 10:00, then 09:00, then 10:00 again, only the
            // first 10:00 row is kept.
            if (recordInMap == null || record.addedDate.after(recordInMap.addedDate)) {
                recordsById.put(id, record);
            }
        }
        
        public FieldRecord[] getRecords() {
            // The array order follows the hash map, not the order in which rows arrived.
            return (FieldRecord[]) recordsById.values().toArray(new FieldRecord[recordsById.size()]);
        }
    }
    
    /**
     * Records grouped by work item id.
     */
    private Map buckets = new HashMap();
    
    private RowsetParser provider;
    
    private static class FieldRecord {
        public final Date addedDate;
        public final int fieldId;
        public final int workItemId;
        public final String words;
        
        public FieldRecord(Date addedDate, int fieldId, int workItemId, String words) {
            super();
            this.addedDate = addedDate;
            this.fieldId = fieldId;
            this.workItemId = workItemId;
            this.words = words;
        }
    }
}
