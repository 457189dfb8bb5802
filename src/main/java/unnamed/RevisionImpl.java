package unnamed;

import com.elrotix.core.workitem.revision.Revision;
import com.elrotix.core.workitem.revision.RevisionField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is not thread safe.
 */
public class RevisionImpl implements Revision {

	// / <summary>
	// / Creates a revision holding the original and current values of the
	// / revision fields of the work item type
	// / </summary>
	// / <param name="workItemFields">The fields to take the values from</param>
	// / <param name="clientContext">The client context of the work item store</param>
	// / <param name="index">The index of this revision</param>
	// / <param name="revisions">The parent list</param>
	public static RevisionImpl createRevision(WorkItemFields workItemFields, TfsClientContext clientContext, int index,
			RevisionList revisions) {
		// Only revision fields are copied. Each one takes the field's original and current value
		// from workItemFields.
		RevisionImpl revision = new RevisionImpl(clientContext);
		revision.number = index;
		revision.revisions = revisions;
		FieldDefinitionImpl[] fd = clientContext.getRootTree().getFields();

		// Add fields to Revision object
		for (int i = 0; i < fd.length; i++) {

			FieldDefinitionImpl field = fd[i];
			if (field.isRevisionField()) {
				// lookupField must find every revision field definition, or this throws
				// NullPointerException.
				Object oldValue = workItemFields.lookupField(field.getId()).getOriginalValue();
				Object newValue = workItemFields.lookupField(field.getId()).getValue();
				revision.addField(new FieldRevision(oldValue, newValue, field, revision));
			}
		}

		return revision;
	}

	// / <summary>
	// / parent list
	// / </summary>
	private RevisionList revisions;

	// / <summary>
	// / the type of work item
	// / </summary>
	private TfsClientContext clientContext;

	// / <summary>
	// / This stores the current index of this Revision
	// / </summary>
	private int number;

	// / <summary>
	// / The fields in this revision, in the order they were added. Note that
	// / it is not correct to use index into this collection as a field number
	// / or field id.
	// / </summary>
	private List fields = new ArrayList();

	// / <summary>
	// / Collection of fields indexed by reference name
	// / </summary>
	private Map fieldsByName = new HashMap();

	// / <summary>
	// / Collection of fields indexed by ID
	// / </summary>
	private Map fieldsById = new HashMap();

	// / <summary>
	// / Creates an empty revision for the given client context.
	// / </summary>
	// / <param name="clientContext">the client context</param>
	private RevisionImpl(TfsClientContext clientContext) {
		this.clientContext = clientContext;
	}

	// / <summary>
	// / Returns the fields for this revision as an array. Note: index is not a
	// / field number and cannot be used to identify a field.
	// / </summary>
	public RevisionField[] getFields() {
		// Array order is the order in which fields were added, not field ids.
		return (RevisionField[]) fields.toArray(new RevisionField[0]);
	}

	// / <summary>
	// / Returns the RevisionField indicated by the field ID given
	// / </summary>
	// / <param name="fieldId">the fieldId for the requested RevisionField</param>
	// / <returns>The requested revision field, or null if
	// / there is no field with the given ID in the collection</returns>
	public RevisionField getField(int fieldId) {
		Integer i = new Integer(fieldId);
		RevisionField f = (RevisionField) fieldsById.get(i);
		return f;
	}

	// / <summary>
	// / Returns the RevisionField indicated by the field name given
	// / </summary>
	// / <param name="name">The name of the field requested</param>
	// / <returns>The requested revision field, or null if
	// / there is no field with the given name in the collection</returns>
	public RevisionField getField(String name) {
		RevisionField f = (RevisionField) fieldsByName.get(name);
		return f;
	}

	// / <summary>
	// / Returns a "Created by X" or "Edited by X" string based on the author of
	// / this revision and the modified by.
	// / </summary>
	// "Edited by X on behalf of Y." Or "Edited by Y."
	public String getTagLine() {
		// Revision 0 is the creation. Fields 9, -1 and 2 must exist in this revision, or getField
		// returns null and this throws NullPointerException.
		if (number == 0) {
			return "Created by " + (String) getField(9).getValue();
		}

		String addedBy = (String) getField(9).getValue();
		String modifiedBy = (String) getField(-1).getValue();

		// If field -1 is null or equals field 9, one name is shown: "Edited by Y". Otherwise the
		// result is "Edited by X on behalf of Y".
		if (modifiedBy == null || modifiedBy.equals(addedBy)) {
			modifiedBy = addedBy;
		} else {
			modifiedBy = modifiedBy + " on behalf of " + addedBy;
		}

		String oldStatus = (String) getField(2).getOriginalValue();
		String newStatus = (String) getField(2).getValue();
		// A null original status, for example after clearValues, reads "Edited by X".
		// A change reads "Edited (A to B) by X".
		if (oldStatus != null && !oldStatus.equals(newStatus)) {
			return "Edited (" + oldStatus + " to " + newStatus + ") by " + modifiedBy;
		} else {
			return "Edited by " + modifiedBy;
		}
	}

	// / <summary>
	// / Adds an item to this revision's collection.
	// / </summary>
	public void addField(FieldRevision r) {
		// Fields added later with the same reference name or id replace earlier ones in both maps,
		// but all of them stay in the list.
		fields.add(r);
		fieldsByName.put(r.getDefinition().getReferenceName(), r);
		fieldsById.put(new Integer(r.getDefinition().getId()), r);
	}

	/**
	 * Creates a copy of this revision numbered one lower, with copies of its fields.
	 * 
	 * @return The previous revision.
	 */
	public RevisionImpl getPreviousRevision() {
		RevisionImpl previous = new RevisionImpl(clientContext);
		// The copy is numbered one lower, so revision 0 gives -1. Each field is copied with the
		// new revision as its owner.
		previous.number = number - 1;
		previous.revisions = revisions;

		for (Iterator iter = fields.iterator(); iter.hasNext();) {
			FieldRevision f = (FieldRevision) iter.next();
			previous.addField(FieldRevision.copyWith(f, previous));
		}

		return previous;
	}

	/**
	 * Find a field by its referencename.
	 * 
	 * @return The field, or null if there is none.
	 * @param referenceName
	 */
	public FieldRevision findFieldByName(String referenceName) {
		return (FieldRevision) fieldsByName.get(referenceName);
	}

	/**
	 * Find a field by its id.
	 * 
	 * @return The field, or null if there is none.
	 * @param id
	 */
	public FieldRevision findFieldById(int id) {
		return (FieldRevision) fieldsById.get(new Integer(id));
	}

	/**
	 * Clear off the original value of all the Revision fields.
	 */
	public void clearValues() {
		Iterator i = fields.iterator();
		while (i.hasNext()) {
			FieldRevision f = (FieldRevision) i.next();
			// After this, getTagLine shows no status change for any revision numbered above
			// 0.
			f.setOriginalValue(null);
		}
	}

	public TfsClientContext getClientContext() {
		return clientContext;
	}
}
