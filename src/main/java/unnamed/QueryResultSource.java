package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry;
import com.elrotix.soap.dom.AnyContentType;

/**
 * Supplies a query's metadata tables, field access on raw items and the resulting rowset. Entries
 * arrive through addEntry.
 */
public interface QueryResultSource {

	/**
	 * Get the metadata table.
	 * @return recordsets specific to this result set.
	 */
	MetadataTableHaveEntry[] getMetadataTable() ;
	
	/**
	 * Get the given field as a long.
	 * @param item
	 * @param fieldName
	 * @return the value
	 */
	long getLongField(AnyContentType item, String fieldName) ;
	
	/**
	 * Deliver the entry to be parsed.
	 * @param entry the entry to parse/
	 */
	void addEntry(ContextListener entry) ;
	
	/**
	 * Return the rowset.
	 */
	QueryRowset getResultSet() ;

	/**
	 * Writes the metadata that a response brought.
	 */
	void applyMetadata(AnyContentType metadata, String dbStamp) ;
	
}
