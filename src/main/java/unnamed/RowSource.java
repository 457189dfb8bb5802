/*
 * Gives indexed access to rows as work item field values.
 */
package unnamed;

public interface RowSource
{
  int getCount();
  int getSize();
  WorkItemFieldValue getRow(int index);
}
