/*
 * Adds a related-link to the work item for every row the query binder reads, and counts how many
 * rows carry each changed date. On commit it walks the work item's revisions in index order and
 * writes a running total of those counts into field 75 of each revision. The original value gets
 * the total before that revision's date is added and the value gets the total after. So processRow
 * must run for all rows before commit.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Binder for work item links.
 */
public class ChangeDateCounter extends AbstractQueryBinder {
  /**
   * Maps each changed Date to an Integer row count; Date keys compare by their millisecond value,
   * so rows must carry exactly the same instant to share a count.
   */
  private Map dateCounts = new HashMap();
  
  public ChangeDateCounter(WorkItemContext context, ServiceRegistry serverContext) {
    super(context, serverContext);
  }
  
  @Override
  protected void processRow() {
    int id = getInt("ID");
    String comment = getCell("Comment");
    Date changedDate = getDate("Changed Date");
    
    RelatedWorkItemLink relatedLink = new RelatedWorkItemLink(id, comment, false);
    getWorkItem().getLinks().addLink(relatedLink);

    // also, count how many times we have encountered this date
    Integer count = (Integer) dateCounts.get(changedDate);
    // First row with this date starts at 1; later rows replace the entry with the incremented
    // count.
    if (count == null) {
      dateCounts.put(changedDate, new Integer(1));
    } else {
      dateCounts.put(changedDate, new Integer(count.intValue() + 1));
    }
  }
  
  @Override
  public void commit() {
    int count = 0;
    // Example: counts {d1=2, d2=1} and revisions dated d1 then d2 give revision 0 original 0 and
    // value 2, then revision 1 original 2 and value 3.
    for (int i = 0; i < getWorkItem().getRevisions().getRevisionCount(); i++) {
      RevisionImpl r = getWorkItem().getRevisions().getWorkItemRevision(i);
      Date changedDate = (Date) r.getField(-4).getValue();

      // running count before and after this revision's changed date
      r.findFieldById(75).setOriginalValue(new Integer(count));
      // A revision whose date no row carried leaves the total unchanged, so its original value and
      // value are equal.
      if (dateCounts.containsKey(changedDate)) {
        count += ((Integer)dateCounts.get(changedDate)).intValue();
      }
      r.findFieldById(75).setValue(new Integer(count));
    }
  }
}
