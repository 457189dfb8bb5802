package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Consumes the Files rowset, recording attachments and links and the
 * counts of added and removed rows.
 */
public class FilesRowsetHandler extends AbstractQueryBinder {
	
	/**
	 * Map from File type, to a Map from date to count.
	 */
	private Map addedCounts = new HashMap() ;
	
	/**
	 * Map from File type, to a Map from date to count for removed rows.
	 */
	private Map removedCounts = new HashMap() ;
	
	/**
	 * Create with the work item context and the rowset.
	 */
	public FilesRowsetHandler(WorkItemContext context, ServiceRegistry rowSet) {
		super(context, rowSet) ;
	}
	
	/**
	 * Given a deserialised rowset, process the row.
	 */
	protected void processRow() {
		// Every row counts as an addition on its AddedDate. A removed row also counts on its
		// RemovedDate and is not attached or linked.
		int t = getInt("FldID") ;
		Date d = getDate("RemovedDate") ;
		Date ad = getDate("AddedDate") ;
		
		// Record the addition, and the removal if there is one.
		countInto(addedCounts, t, ad) ;
		if (d != null) {
			countInto(removedCounts, t, d) ;
			return ;
		}
		
		// 50: file attachment, 51: hyperlink, 58: external link
		if (t == 50) {
			FileAttachmentImpl a = new FileAttachmentImpl(ad, getDate("CreationDate"), getDate("LastWriteDate"), getCell("OriginalName"), getCell("Comment"), getInt("Length"), getInt("ExtID")) ;
			getWorkItem().getAttachments().addFileAttachment(a) ;
			return ;
		}

		if (t == 51) {
			WorkItemHyperlink h = new WorkItemHyperlink(getCell("FilePath"), getCell("Comment"), getInt("ExtID"), false) ;
			getWorkItem().getLinks().addLink(h) ;
			return ;
		}
		
		if (t == 58) {
			String location = getCell("FilePath") ;
			ExternalWorkItemLink link = new ExternalWorkItemLink(new LinkTypeImpl(getCell("OriginalName")), location, getCell("Comment"), getInt("ExtID"), false) ;
			getWorkItem().getLinks().addLink(link) ;
			return ;
		}
		
		// Counts for an unknown type are already recorded before this throws.
		throw new RuntimeException ("unexpected row type in Files rowset [" + t + "]");
	}
	
	/**
	 * Builds two levels: type to date to count. Dates must be equal to the millisecond to share a
	 * count.
	 */
	private void countInto (Map targetCounts, int t, Date d) {
		Integer it = new Integer(t) ;
		Map forType = (Map) targetCounts.get(it) ;
		if (forType == null) {
			forType = new HashMap() ;
			targetCounts.put(it, forType);
		}
		
		Integer countSoFar = (Integer) forType.get(d) ;
		if (countSoFar == null) {
			// The first instance.
			forType.put(d, new Integer(1)) ;
		} else {
			forType.put(d, new Integer(countSoFar.intValue() + 1));
		}
	}

	/**
	 * Commit the derived values back to the revisions. This is done by setting the frozen fields
	 * to the start and end counts.
	 */
	public void commit() {
		// Running totals carry from one revision to the next in index order.
		int attachment = 0 ;
		int hyperlink = 0 ;
		int link = 0 ;
		
		for (int i = 0; i < getWorkItem().getRevisions().getRevisionCount(); i++) {
			RevisionImpl row = getWorkItem().getRevisions().getWorkItemRevision(i) ;
			// Field -4 holds the revision date, which is used as the key into the count maps.
			Date d = (Date) row.getField(-4).getValue() ;
			// Attachments (50) go into field -31, external links (58) into -57, and hyperlinks
			// (51) into -32.
			attachment = adjustCount(row, d, attachment, 50, -31) ;
			link = adjustCount(row, d, link,  58, -57) ;
			hyperlink = adjustCount(row, d, hyperlink, 51, -32) ;
			}
	}

	/**
	 * The logic for applying the count ajustments to the specified statistics field.
	 * @param row The revision row
	 * @param d The row date
	 * @param current The current count
	 * @param t The row type.
	 * @param fieldId The field id of the field to be updated
	 * @return the new count.
	 */
	private int adjustCount(RevisionImpl row, Date d, int current, int t, int fieldId) {
		Integer it = new Integer(t);
		// The original value is the count before this revision and the new value is the count
		// after it. For example, with 2 attachments before, one added and none removed on this
		// date gives 2 then 3.
		row.findFieldById(fieldId).setOriginalValue(new Integer(current)) ;
		
		Map ads = (Map) addedCounts.get(it) ;
		if (ads != null) {
			Integer i = (Integer) ads.get(d) ;
			if (i != null) {
				current += i.intValue() ;
			}
		}
		Map rms = (Map) removedCounts.get(it) ;
		if (rms != null) {
			Integer i = (Integer) rms.get(d) ;
			if (i != null) {
				current -= i.intValue() ;
			}
		}
		
		row.findFieldById(fieldId).setValue(new Integer(current)) ;
		return current ;
	}
}
