/*
 * Holds a work item's fields in a FieldRegistry and creates them from the project's definition
 * tree, accepting only denormalized definitions. Lookups by name or id return loaded fields and,
 * for a few ids, load a missing field when the field it depends on is already present. Lookups
 * that still find nothing throw IllegalArgumentException. Bulk operations such as prepareFields,
 * refreshFields, commitFields, clear and the validity and change checks walk every loaded field.
 * copyFieldsTo copies editable values into another collection, skipping two ids when the projects
 * differ.
 */
package unnamed;

import com.elrotix.core.workitem.fields.Field;
import com.elrotix.core.workitem.fields.FieldCollection;
import com.elrotix.core.workitem.fields.FieldStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorkItemFields implements FieldCollection {

  private static final Log log = LogFactory.getLog(WorkItemFields.class);
  
  private WorkItemContext workItem;

  private TfsClientContext definitions;
  
  /**
   * Each field is registered with its name, reference name and id, so it can be found by name or
   * by id.
   */
  private FieldRegistry fieldMap = new FieldRegistry();

  public WorkItemFields(WorkItemContext workItem, TfsClientContext definitions) {
    this.workItem = workItem;
    this.definitions = definitions;
  }
  
  public Iterator iterator() {
    return fieldMap.getAllItems().iterator();
  }
  
  /**
   * Goes through lookupField, so it may lazily add a dependent field or throw when the name cannot
   * be found.
   */
  public Field getField(String referenceName) {
    return lookupField(referenceName);
  }
  
  /**
   * Checks only fields already loaded and never triggers the lazy loading that getField does.
   */
  public boolean hasField(String referenceName) {
    return fieldMap.findByName(referenceName) != null;
  }
  
  public int getAreaId() {
    // A null field value makes the unboxing throw NullPointerException.
    return ((Integer) getField("System.AreaId").getValue()).intValue();
  }

  public Date getChangedDate() {
    return (Date) getField("System.ChangedDate").getValue();
  }

  public int getId() {
    return ((Integer) getField("System.Id").getValue()).intValue();
  }

  public int getRevision() {
    return ((Integer) getField("System.Rev").getValue()).intValue();
  }

  public String getWorkItemType() {
    return (String) getField("System.WorkItemType").getValue();
  }

  /**
   * Throws the exception itself; the return type only lets callers write "throw
   * fieldNotFoundException(...)" so the compiler sees the branch end. The message carries the work
   * item id and the number of loaded fields.
   */
  private IllegalArgumentException fieldNotFoundException(final String name) {
    throw new IllegalArgumentException(new StringBuffer().
      append("field [").append(name).
      append("] does not exist in this collection").
      append(" (wi=").append(this.getId()).
      append(",size=").append(fieldMap.size()).
      append(")").
      toString());
  }

  private IllegalArgumentException fieldIdNotFoundException(final int id) {
    throw new IllegalArgumentException(new StringBuffer().
      append("field id [").append(id).
      append("] does not exist in this collection").
      append(" (wi=").append(this.getId()).
      append(",size=").append(fieldMap.size()).
      append(")").
      toString());
  }
  
  /**
   * Each of these three loops calls one step on every loaded field in the registry's iteration
   * order.
   */
  public void prepareFields() {
    for (WorkItemField element : (Set<WorkItemField>) fieldMap.getAllItems()) {
      element.prepare();
    }
  }

  public void refreshFields() {
    for (WorkItemField element : (Set<WorkItemField>) fieldMap.getAllItems()) {
      element.refresh();
    }
  }

  public void commitFields() {
    for (WorkItemField element : (Set<WorkItemField>) fieldMap.getAllItems()) {
      element.commit();
    }
  }
  
  public void copyFieldsTo(WorkItemFields target) {
    // The projects are compared by id through each collection's work item type.
    final int targetId = target.getWorkItem().getType().getProject().getId();
    final int myId = getWorkItem().getType().getProject().getId();

    final boolean isCrossProject = myId != targetId;
    if (log.isDebugEnabled()) {
      log.debug("copying fields from " + workItem.getDisplayName() 
                + " (project " + myId + ") to " 
                + target.getWorkItem().getDisplayName()
                + " (project " + targetId + ")");
    }
    
    for (WorkItemField field : (Set<WorkItemField>) fieldMap.getAllItems()) {
      // user modifiable attributes only should be copied.
      if (field.getDefinition().isEditable()) {
        
        // some fields must not be copied over in the case of cross project
        // copies
        if ((  field.getId() == -2 
             || field.getId() == -104)
             && isCrossProject) {
          if (log.isTraceEnabled()) {
            log.trace("skipping copy of field " + field.getId());
          }
        } else {
          final Object value = field.getValue();
          (target.lookupField(field.getId())).setValue(value, ChangeSource.NEW);

          if (log.isDebugEnabled()) {
            log.debug("copied field " + field.getId() + ", value = [" + value + "]");
          }        
        }
      } else {
        if (log.isTraceEnabled()) {
          log.trace("skipping copy of field " + field.getId());
        }
      }
    }
  }

  /**
   * Only denormalized definitions are added, and addFields skips ids already present, so calling
   * this again adds only what is missing.
   */
  public void addAllDefinitions() {
    FieldDefinitionImpl[] allFields = definitions.getRootTree().getFields();
    List denormalizedFields = new ArrayList();
    for (int i = 0; i < allFields.length; i++) {
      if (allFields[i].isDenormalized()) {
        denormalizedFields.add(allFields[i]);
      }
    }
    addFields((FieldDefinitionImpl[]) denormalizedFields.toArray(new FieldDefinitionImpl[denormalizedFields.size()]));
  }
  
  private WorkItemField addField(final FieldDefinitionImpl definition) {
    
    // Adding an id twice is an error here; addFields avoids it by checking first.
    if (fieldMap.findById(definition.getId()) != null) {
      throw new IllegalStateException("attempting to add field [" + definition.getId() + "] but it already exists");
    }

    WorkItemField result = new WorkItemField(
      definition, 
      this,
      workItem,
      definitions);
    
    fieldMap.register(
      result, 
      definition.getName(),
      definition.getReferenceName(), 
      definition.getId());
    // The field is registered before refresh, so a refresh that looks up sibling fields can find
    // it.
    result.refresh();

    return result;
  }
  
  public void addFields(FieldDefinitionImpl[] fields) {
    for (int i = 0; i < fields.length; i++) {
      // Pre-checks the id so that re-adding a loaded field is skipped rather than thrown by
      // addField.
      if (fieldMap.findById(fields[i].getId()) == null) {
	      addField(fields[i]);
      }
    }
  }
  
  public void setValue(String referenceName, String value, boolean addIfNotExists) { 
    // The text overloads go through setValueText; the Object overload passes the value unchanged
    // to setValue.
    getOrAddField(referenceName, addIfNotExists).setValueText(value);
  }

  public void setValue(int id, String value, boolean addIfNotExists) { 
    getOrAddField(id, addIfNotExists).setValueText(value);
  }

  public void setValue(int fieldId, Object value, boolean addIfNotExists) {
    getOrAddField(fieldId, addIfNotExists).setValue(value);
  }
  
  /**
   * Unlike lookupField, with add set this adds any denormalized definition without the dependency
   * check; with add cleared it only finds loaded fields.
   */
  private WorkItemField getOrAddField(String name, boolean add) {
    WorkItemField result = (WorkItemField) fieldMap.findByName(name);

    if (result == null) {
      if (add) {
        FieldDefinitionImpl fld = definitions.getRootTree().getFieldByName(name);
        // A definition that is missing or not denormalized is reported as not found, the same as
        // when add is false.
        if (fld != null && fld.isDenormalized()) {
          result = addField(fld);
        } else {
          throw fieldNotFoundException(name);
        }
      } else {
        throw fieldNotFoundException(name);
      }
    }
    
    return result;
  }

  private WorkItemField getOrAddField(int fieldId, boolean add) {
    WorkItemField result = (WorkItemField) fieldMap.findById(fieldId);

    if (result == null) {
      if (add) {
        FieldDefinitionImpl fld = definitions.getRootTree().getFieldById(fieldId);
        if (fld != null && fld.isDenormalized()) {
          result = addField(fld);
        } else {
          throw fieldIdNotFoundException(fieldId);
        }
      } else {
        throw fieldIdNotFoundException(fieldId);
      }
    }

    return result;
  }

  public boolean hasPendingChanges() {
    // look for changed values
    for (WorkItemField field : (Set<WorkItemField>) fieldMap.getAllItems()) {
      // Only dirty fields changed by USER or NEW count; dirty fields from any other change source
      // are ignored.
      if (field.isDirty()
          && (field.getChangeSource() == ChangeSource.USER
              || field.getChangeSource() == ChangeSource.NEW)) {
        return true;
      }
    }
    return false;
  }

  public boolean isAllValid() {
    // An empty collection counts as all valid.
    for (WorkItemField field : (Set<WorkItemField>) fieldMap.getAllItems()) {
      if (field.getStatus() != FieldStatus.VALID) {
        return false;
      }
    }
    return true;
  }

  /**
   * Perform a lookup into the current
   * field map. If the definition was not loaded, it will attempt
   * to load it from the project definitions.
   * 
   * @param referenceName the reference name to look up
   * @throws IllegalArgumentException if
   *   the field does not exist in the collection
   */
  public WorkItemField lookupField(String referenceName) {
    WorkItemField result = (WorkItemField)fieldMap.findByName(referenceName);
    
    if (result == null) {
      // try and load the field from the project info
      result = loadFieldByName(referenceName);
      // Null here means the definition is unknown, not denormalized, or not one of the dependent
      // ids whose required field is loaded.
      if (result == null) {
        throw fieldNotFoundException(referenceName);
      }
    }
    
    return result;
  }


  /**
   * Perform a lookup into the current
   * field map. If the definition was not loaded, it will attempt
   * to load it from the project definitions.
   * 
   * @param id the id to look up
   * @throws IllegalArgumentException if
   *   the field does not exist in the collection
   */
  public WorkItemField lookupField(int id) {
    WorkItemField result = (WorkItemField)fieldMap.findById(id);
    
    if (result == null) {
      // try and load the field from the project info
      result = loadFieldById(id);
      if (result == null) {
        throw fieldIdNotFoundException(id);
      }
    }
    
    return result;
  }

  /**
   * Empties every field: no value, no original value, nothing changed.
   */
  public void clear() {
    // Fields stay registered; only their values are cleared.
    for (WorkItemField field : (Set<WorkItemField>) fieldMap.getAllItems()) {
      field.clearValue();
    }
  }

  public boolean hasFieldId(int fieldId) {
    return fieldMap.findById(fieldId) != null;    
  }
  
  public WorkItemContext getWorkItem() {
    return workItem;
  }
  
  private WorkItemField loadFieldById(int id) {
    FieldDefinitionImpl fld = definitions.getRootTree().getFieldById(id);
    return createIfRequired(fld);
  }
  private WorkItemField loadFieldByName(String referenceName) {
    FieldDefinitionImpl fld = definitions.getRootTree().getFieldByName(referenceName);
    return createIfRequired(fld);
  }
  
  // only adds certain fields, and only when the field they depend on is present
  private WorkItemField createIfRequired(FieldDefinitionImpl fld) {
    // Example: looking up -105 adds it only if -104 is already loaded; -42, -12 and -7 need -2, -1
    // needs -6, and every other id returns null so the caller throws.
    if (fld == null || !fld.isDenormalized()) {
      return null;
    } else {
      switch(fld.getId()) {
        case -105:
          if (hasFieldId(-104)) {
            return addField(fld);
          }
          break;
        case -42:
        case -12:
        case -7:
          if (hasFieldId(-2)) {
            return addField(fld);
          }
          break;
        case -1:
          if (hasFieldId(-6)) {
            return addField(fld);
          }
          break;
        default:
          break;
      }
    }
    return null;
  }
}
