/*
 * Ordered, duplicate-free list of queryable field definitions for a query's display columns.
 * Fields can be added directly or by reference name, which is resolved through the project's field
 * definitions and then passes the same checks.
 */
package unnamed;

import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.query.DisplayFieldList;

import java.util.ArrayList;
import java.util.List;

public class QueryDisplayFields implements DisplayFieldList {

  private TfsClientContext project;
  private List fields = new ArrayList();

  public QueryDisplayFields(TfsClientContext project) {
    this.project = project;
  }

  public void add(FieldDefinition fieldDefinition) {
    // Also catches a reference name that the project's definitions could not resolve, since
    // add(String) passes the lookup result straight here.
    if (fieldDefinition == null) {
      throw new IllegalArgumentException("fieldDefinition must not be null");
    }
    if (!fieldDefinition.isQueryable()) {
      throw new IllegalArgumentException("fieldDefinition ["
          + fieldDefinition + "] is not queryable");
    }
    // A repeated add is ignored, so the field keeps the position of its first insertion.
    if (!fields.contains(fieldDefinition)) {
      fields.add(fieldDefinition);
    }
  }

  public void add(String referenceName) {
    add(project.getWorkItemClient().getFieldDefinitions().getFieldDefinition(referenceName));
  }

  public int getSize() {
    return fields.size();
  }

  public FieldDefinition getField(int index) {
    return (FieldDefinition) fields.get(index);
  }

  public int indexOf(FieldDefinition fieldDefinition) {
    // Gives -1 when the definition is absent.
    return fields.indexOf(fieldDefinition);
  }

  public void clear() {
    fields.clear();
  }
}
