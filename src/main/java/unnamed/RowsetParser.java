package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parse a (potentially very large) rowset into WorkItems.
 */
public class RowsetParser implements ItemCollector {	
	/**
	 * The column ids for which we require values
	 */
	
	public static final String[] REQUIRED_FIELDS = new String[] {
		"System.Id", "System.Rev", "System.AreaId", "System.WorkItemType", "System.ChangedDate"
	} ;
		
	/**
	 * Reference to enclosing context.
	 */
	private TfsClientContext context ;
	
	/**
	 * Rowset columns as field ids. Used for mapping the rows.
	 */
	private List columns = new ArrayList() ;
	
	/**
	 * The map of work items, indexed by id.
	 */
	private Map rowsById = new HashMap();
	
	/**
	 * Create with reference to putative client.
	 */
	public RowsetParser(TfsClientContext context) {
		this.context = context ;
	}
	
	public void clear() {
		columns.clear() ;
		rowsById.clear() ;
	}

	/**
	 * Ignored; columns are recorded through addMapping.
	 * @param columnId the id of the column
	 */
	public void add(String columnId) {
	}

	/**
	 * Adds a mapping from a column to a field.
	 */
	public void addMapping(String columnId, String fieldId) {
		// Only the column id is kept and fieldId is ignored. Call order sets each column's
		// position for addAll.
		columns.add(columnId) ;
	}

	public void reset() {
		// Check that the required fields are present.
		for (int i = 0 ; i < REQUIRED_FIELDS.length; i++) {
			String fieldId = REQUIRED_FIELDS[i] ;
			// Fails if any required column was not mapped, and lists the columns that were
			// present.
			if (!columns.contains(fieldId)) {
				throw new IllegalStateException ("required field ["  + fieldId + "] was not contained in page results columns: ["+ columns+ "]");
			}
		}
	}
	
	/**
	 * Add a new row to the map.
	 */
	public void addAll(String[] toks) {
		// Each row gets its own context.
		WorkItemContext context = new WorkItemContext(this.context) ;
		// Tokens pair with columns by position. More tokens than columns throws
		// IndexOutOfBoundsException, while fewer leaves fields unset.
		for (int i = 0 ; i < toks.length; i++) {
			String columnId = (String) columns.get(i) ;
			String value = toks[i];
			
			context.getFieldStore().setValue(columnId, value, true);
		}
		// Rows are keyed by System.Id, so a repeated id replaces the earlier row.
		rowsById.put(new Integer(context.getFields().getId()), context) ;
	}

	public void commit() {
	}
	
	/**
	 * Find by id.
	 * @param id the integer id of the work item to find.
	 * @return a WorkItemContext or null if not found.
	 */
	public WorkItemContext getRowById(Integer id) {
		// Returns null when no row has this id.
		return (WorkItemContext) rowsById.get(id) ;
	}
	
	public WorkItemContext getRow(int id) {
		return getRowById(new Integer(id)) ;
	}
	
}
