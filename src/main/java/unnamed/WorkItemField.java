/*
 * Holds one field of a work item, together with the state that the item's save and rule passes
 * read from it. A caller's setValue converts the value, compares it with the original, notifies
 * listeners and reruns the item's rules. Values read from the server go through setValueText,
 * which sets value and original without notifying. Before a rule pass, prepare clears what rules
 * decide (read-only, server value, pick list, rule status) so the rules can set it again. refresh
 * lets a computed field copy its source field, and after a save commit makes the value the
 * original.
 */
package unnamed;

import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.fields.Field;
import com.elrotix.core.workitem.fields.FieldChangeListener;
import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.fields.FieldStatus;

import java.util.List;

/**
 * One field of a work item: its value and the value the server has (the original), what changed it
 * last, and what the type's rules make of it (status, read-only, pick list, a value the server
 * sets). Values are held in the field's type, converted by its definition's converter.
 */
public class WorkItemField implements Field, WorkItemFieldValue {

    private FieldDefinitionImpl definition;
    private WorkItemFields fields;
    private WorkItemContext workItem;
    private TfsClientContext context;

    private Object originalValue;
    private Object value;
    private boolean changed;
    private ChangeSource changeSource;
    /** What converting the last value set gave: VALID, or why it could not be converted. */
    private FieldStatus conversionStatus = FieldStatus.VALID;
    private FieldStatus status = FieldStatus.VALID;
    private boolean readOnly;
    private ServerValueKind serverValue;
    private PickList pickList;
    private FieldChangeNotifier notifier;

    public WorkItemField(FieldDefinitionImpl definition, WorkItemFields fields, WorkItemContext workItem,
            TfsClientContext context) {
        this.definition = definition;
        this.fields = fields;
        this.workItem = workItem;
        this.context = context;
        this.pickList = new PickList(definition.getReferenceName());
        this.notifier = new FieldChangeNotifier(this);
    }

    public String getName() {
        return definition.getName();
    }

    public String getReferenceName() {
        return definition.getReferenceName();
    }

    public int getId() {
        return definition.getId();
    }

    public FieldDefinitionImpl getDefinition() {
        return definition;
    }

    public FieldDefinition getFieldDefinition() {
        return definition;
    }

    public WorkItem getWorkItem() {
        return workItem;
    }

    public Object getValue() {
        return value;
    }

    public Object getOriginalValue() {
        return originalValue;
    }

    /**
     * A change by the caller: the type's rules run again over the whole work item.
     */
    public void setValue(Object newValue) {
        setValue(newValue, ChangeSource.USER);
        // The rules run after the value is set, so they see the new value.
        workItem.applyRules();
    }

    /**
     * Sets the value as converted from a caller's form. A value that cannot be converted is kept as
     * given (or as the converter read it) and makes the field invalid.
     */
    public void setValue(Object newValue, ChangeSource source) {
        try {
            // LOCAL normalizing reads the caller's form of the value, while setValueText uses
            // SERVER for the server's text.
            value = definition.getConverter().normalize(newValue, LocationType.LOCAL);
            conversionStatus = FieldStatus.VALID;
        } catch (FieldValueException e) {
            // The exception may carry the value as the converter read it; if it does not, the raw
            // input stays as the value.
            value = e.isValueSet() ? e.getValue() : newValue;
            conversionStatus = e.getStatus();
        }
        // The comparison uses equals, so setting the original value back makes the field clean
        // again: with an original of 5, setting 5 gives changed false.
        changed = !same(value, originalValue);
        changeSource = source;
        // Any status a rule set is replaced by the conversion result until the rules run again.
        status = conversionStatus;
        notifier.notifyListeners();
    }

    /**
     * A value in the server's text: it becomes the value and the original value, unchanged.
     */
    public void setValueText(String text) {
        try {
            value = definition.getConverter().normalize(text, LocationType.SERVER);
        } catch (FieldValueException e) {
            // A server text that cannot be converted is rethrown unchecked, before the original
            // value, the change flag or the statuses are touched.
            throw new RuntimeException(e);
        }
        originalValue = value;
        changed = false;
        changeSource = ChangeSource.SERVER;
        conversionStatus = FieldStatus.VALID;
        status = FieldStatus.VALID;
    }

    /** The value as text, the server's form for dates; null when empty. */
    public String getValueText() {
        return definition.getConverter().asString(value);
    }

    public boolean isDirty() {
        return changed;
    }

    public void setChanged(boolean hasChanged) {
        changed = hasChanged;
    }

    public ChangeSource getChangeSource() {
        return changeSource;
    }

    public void revert() {
        // Reverting also drops a conversion failure, and unlike clearChanges it notifies
        // listeners.
        value = originalValue;
        changed = false;
        conversionStatus = FieldStatus.VALID;
        status = FieldStatus.VALID;
        notifier.notifyListeners();
    }

    /** The value becomes the original value. */
    public void clearChanges() {
        originalValue = value;
        changed = false;
    }

    /** No value, no original value, nothing changed. */
    public void clearValue() {
        value = null;
        originalValue = null;
        changed = false;
        changeSource = null;
        conversionStatus = FieldStatus.VALID;
        status = FieldStatus.VALID;
    }

    public FieldStatus getStatus() {
        return status;
    }

    public void setStatus(FieldStatus status) {
        this.status = status;
    }

    /** VALID unless the last value set could not be converted. */
    public FieldStatus getConversionStatus() {
        return conversionStatus;
    }

    public boolean isEditable() {
        return definition.isEditable() && !readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setType(ServerValueKind type) {
        serverValue = type;
    }

    /** The value the server sets on save (its time, its user), or null. */
    public ServerValueKind getType() {
        return serverValue;
    }

    /** What the rules gather the pick list from. */
    public ItemBatchListener getPickListSink() {
        return pickList;
    }

    /**
     * The values to pick from, sorted; null when the rules name none.
     */
    public List getPickList() {
        return pickList.computePickList();
    }

    /** The store holds no help texts. */
    public String getHelpText() {
        return null;
    }

    public void addFieldChangeListener(FieldChangeListener listener) {
        notifier.addListener(listener);
    }

    public void removeFieldChangeListener(FieldChangeListener listener) {
        notifier.removeListener(listener);
    }

    /**
     * Before the rules run: no rule has spoken yet.
     */
    public void prepare() {
        pickList.beginBatch();
        readOnly = false;
        serverValue = null;
        // The rule status starts from the conversion status, so a value that failed conversion
        // stays invalid through the pass even when no rule marks it.
        status = conversionStatus;
    }

    /**
     * A computed field takes its value, and its original value, from the field it comes from.
     */
    public void refresh() {
        int source = definition.getSourceFieldId();
        // A source id of 0 means the field is not computed, and a source field missing from the
        // work item leaves this field as it is.
        if (source != 0 && fields.hasFieldId(source)) {
            WorkItemField from = fields.lookupField(source);
            value = derive(from.getValue());
            originalValue = derive(from.getOriginalValue());
            // The computed field counts as changed exactly when its source field does.
            changed = from.isDirty();
        }
    }

    /**
     * After a save: the value is what the server has.
     */
    public void commit() {
        clearChanges();
        changeSource = null;
        // Status and read-only are kept; only the change record and the server value are cleared.
        serverValue = null;
    }

    private Object derive(Object sourceValue) {
        // Any source value that is not an Integer, null included, derives to null.
        if (!(sourceValue instanceof Integer)) {
            return null;
        }
        int id = ((Integer) sourceValue).intValue();
        // Field id -1 takes the constant's name for the id, while the other computed fields read
        // the classification node with that id.
        if (getId() == -1) {
            return context.getDescriptor().getConstants().getNameById(id);
        }
        ClassificationNode node = context.getRootNode().findNodeById(id);
        if (node == null) {
            return null;
        }
        // Id -12 takes the node's own name, id -42 takes its project node's name, and any other id
        // takes the node's full path.
        if (getId() == -12) {
            return node.getName();
        }
        if (getId() == -42) {
            return node.getProjectNode().getName();
        }
        return node.getPath();
    }

    static boolean same(Object a, Object b) {
        // Equality is null-safe: two nulls are the same, while null and a value are not.
        return a == null ? b == null : a.equals(b);
    }

    public String toString() {
        return getReferenceName() + "=" + value;
    }
}
