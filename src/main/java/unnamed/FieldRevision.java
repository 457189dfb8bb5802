/*
 * Holds one field's original and current value inside a revision, with name, reference name and id
 * taken from a FieldDefinitionImpl. updateFromString rewrites the original value from a server
 * string. For some field ids it then fills the original values of companion fields that the owning
 * RevisionImpl finds by id, so that store must already hold those fields.
 */
package unnamed;

import com.elrotix.core.workitem.node.Node;
import com.elrotix.core.workitem.revision.RevisionField;

public class FieldRevision implements RevisionField {
	private Object originalValue;

	private Object value;

	private FieldDefinitionImpl definition;

	private RevisionImpl store;

	public static FieldRevision copyWith(FieldRevision field, RevisionImpl store) {
		// The copy takes the source's original value as both its original and its current value,
		// and it is bound to the store given, not to the source's store.
		return new FieldRevision(field.originalValue, field.originalValue, field.definition, store);
	}

	public FieldRevision(Object originalValue, Object value, FieldDefinitionImpl definition, RevisionImpl store) {
		this.originalValue = originalValue;
		this.value = value;
		this.definition = definition;
		this.store = store;
	}

	public Object getOriginalValue() {
		return originalValue;
	}

	public Object getValue() {
		return value;
	}

	/** {@inheritDoc} */
	public String getName() {
		return definition.getName();
	}

	public String getReferenceName() {
		return definition.getReferenceName();
	}

	/** {@inheritDoc} */
	public int getId() {
		return definition.getId();
	}

	/**
	 * Some fields are always ignored; some others only when they had no original value
	 * and their new value is zero.
	 */
	public boolean shouldIgnoreForDeltaTable() {
		int id = definition.getId();
		switch (id) {
			case -5:
			case -4:
			case -1:
			case 9:
			case 54:
			case -6:
				return true;
			case -32:
			case -57:
			case 75:
			case -31:
				// Value is cast to Integer, so for these ids a non-null value that is not an
				// Integer throws ClassCastException. For example, original null with value 0 gives
				// true, and value 3 gives false.
				if (originalValue == null && value != null && ((Integer) value).intValue() == 0)
					return true;
				return false;
			default:
				return false;
		}
	}

	/**
	 * Updates the original value from its string form and refreshes the fields derived from it.
	 */
	public void updateFromString(String value) {
		String str = definition.getConverter().asString(originalValue);
		// If the string matches the current string form, the original value is cleared, except for
		// id -3, which keeps it. A differing string is normalized as a server value, and a
		// conversion failure is rethrown unchecked.
		if (str != null && str.equals(value)) {
			if (definition.getId() != -3)
				originalValue = null;
		} else
			try {
				originalValue = definition.getConverter().normalize(value, LocationType.SERVER);
			} catch (FieldValueException e) {
				throw new RuntimeException(e);
			}
		int fieldId = definition.getId();
		// These branches read originalValue as an Integer id. For -6 the name comes from the
		// store's constants, and a QueryException leaves field -1 empty instead of failing.
		if (fieldId == -6) {
			FieldRevision entryId = store.findFieldById(-1);
			if (originalValue == null)
				entryId.originalValue = null;
			else
				try {
					entryId.originalValue = store.getClientContext().getDescriptor().getConstants().getNameById((((Integer) originalValue).intValue()));
				} catch (QueryException e) {
					entryId.originalValue = null;
				}
		} else if (fieldId == -104) {
			// A null original value or an id with no matching node gives null companion values
			// instead of an error.
			Node node = originalValue == null ? null : store.getClientContext().getRootNode().findNodeById(
					(((Integer) originalValue).intValue()));
			FieldRevision nodePath = store.findFieldById(-105);
			nodePath.originalValue = node != null ? node.getPath() : null;
		} else if (fieldId == -2) {
			Node node = originalValue == null ? null : store.getClientContext().getRootNode().findNodeById(
					(((Integer) originalValue).intValue()));
			FieldRevision areaPath = store.findFieldById(-7);
			areaPath.originalValue = node != null ? node.getPath() : null;
			FieldRevision nodeName = store.findFieldById(-12);
			nodeName.originalValue = node != null ? node.getName() : null;
		}
	}

	/**
	 * Set field original value.
	 */
	public void setOriginalValue(Object originalValue) {
		this.originalValue = originalValue;
	}

	/**
	 * Set field value.
	 */
	public void setValue(Object newValue) {
		this.value = newValue;
	}

	public FieldDefinitionImpl getDefinition() {
		return definition;
	}
}
