/*
 * Describes one work item field's value, covering original and current values, dirty and changed
 * tracking, server type, pick-list sink and status.
 */
package unnamed;

import com.elrotix.core.workitem.fields.FieldStatus;

public interface WorkItemFieldValue
{
  boolean isDirty();

  Object getOriginalValue();
  Object getValue();
  void setValue(Object o);
  void revert();
  void setValueText(String text);

  void setType(ServerValueKind type);
  ServerValueKind getType();
  ItemBatchListener getPickListSink();

  void setStatus(FieldStatus status);

  void setChanged(boolean hasChanged);
  void clearChanges();
}
