/*
 * Loads the fields that one project uses from the descriptor's field usage rows when it is
 * constructed, and never changes them afterwards. Each row becomes a RowView that is indexed under
 * its field's name, reference name and id. Lookups go through that index and return the wrapper's
 * field, or null. The field and wrapper sets back the array getters, whose order is that of a
 * HashSet and so is not fixed.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the fields for a project.
 */
public class ProjectFields {

    //--- Fields ---
    private FieldRegistry fieldIndex = new FieldRegistry();
    /**
     * A set, so a field reached through two rows appears once, as far as FieldDefinitionImpl's
     * equals decides.
     */
    private Set fields = new HashSet();
    private Set fieldWrappers = new HashSet();

    //--- Constructors ---
    public ProjectFields(int projectId, TfsClientContext context) {
        // One row per field of the project. Each one becomes a RowView wrapper.
        ResultRow[] rows = context.getDescriptor().getFieldUsages().getFields(projectId);

        for (int i = 0; i < rows.length; i++) {
            RowView rowWrapper = new RowView(rows[i], context);

            // Register the wrapper under the field's name, reference name and id
            FieldDefinitionImpl field = rowWrapper.getField();
            // The same wrapper is reachable by display name, reference name and numeric id.
            this.fieldIndex.register(rowWrapper,
                    field.getName(), // field name
                    field.getReferenceName(), // field reference name
                    field.getId()); // field id

            this.fieldWrappers.add(rowWrapper);

            // Add the field to the field set
            this.fields.add(field);
        }
    }

    /**
     * A new array on each call; changing it does not change the set.
     */
    public FieldDefinitionImpl[] getFields() {
        return (FieldDefinitionImpl[]) this.fields.toArray(new FieldDefinitionImpl[0]);
    }

    public RowView[] getFieldWrappers() {
        return (RowView[]) this.fieldWrappers.toArray(new RowView[0]);
    }

    public FieldDefinitionImpl getFieldByName(String fieldName) {
        // Null for a name that was not registered.
        RowView rowWrapper = (RowView) this.fieldIndex.findByName(fieldName);
        if (rowWrapper == null) {
            return null;
        }
        return rowWrapper.getField();
    }

    public FieldDefinitionImpl getFieldById(int fieldId) {
        // Null for an id that was not registered.
        RowView wrapper = (RowView) this.fieldIndex.findById(fieldId);
        if (wrapper == null) {
            return null;
        }
        return wrapper.getField();
    }

}
