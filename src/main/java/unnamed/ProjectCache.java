/*
 * Builds a collection of field definitions and indexes each one under its name, reference name and
 * id in a FieldRegistry. The server-wide instance reads every row of the descriptor's field table.
 * A per-type instance takes the type's related field ids and looks each one up in the context's
 * server-wide cache, so that cache must be built first. It also caches one ProjectEntry per
 * project id, created on first request.
 */
package unnamed;

import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.fields.FieldDefinitionCollection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Field definitions: all fields of the server (built with all set), or those of one work item
 * type, which come from the server-wide set. Definitions are found by name, reference name or id.
 */
public class ProjectCache implements FieldDefinitionCollection {
    private TfsClientContext context;
    private FieldRegistry fields = new FieldRegistry();
    private Map entries = new HashMap();

    public ProjectCache(boolean all, TfsClientContext context, WorkItemTypeImpl type) {
        this.context = context;
        // When all is set, type is not used; otherwise type must not be null.
        if (all) {
            FormElement[] rows = context.getDescriptor().getFieldTable().getChildren();
            for (int i = 0; i < rows.length; i++)
                add(new FieldDefinitionImpl(rows[i], context));
        } else {
            int[] ids = context.getDescriptor().getWorkItemTypeFields().getRelatedIds(type.getId());
            for (int i = 0; i < ids.length; i++) {
                FieldDefinitionImpl field = context.getProjectCache().getFieldDefinition(ids[i]);
                // Ids that the server-wide cache does not know are skipped rather than failing.
                if (field != null)
                    add(field);
            }
        }
    }

    private void add(FieldDefinitionImpl field) {
        fields.register(field, field.getName(), field.getReferenceName(), field.getId());
    }

    /**
     * Sorted by name.
     */
    public FieldDefinition[] getFieldDefinitions() {
        // A new array on each call; the sort uses the definitions' own ordering.
        FieldDefinition[] result = (FieldDefinition[]) fields.getAllItems().toArray(new FieldDefinition[0]);
        Arrays.sort(result);
        return result;
    }

    public FieldDefinition getFieldDefinition(String name) {
        return (FieldDefinition) fields.findByName(name);
    }

    public FieldDefinitionImpl getFieldDefinition(int id) {
        return (FieldDefinitionImpl) fields.findById(id);
    }

    public boolean contains(String name) {
        return fields.findByName(name) != null;
    }

    public int getSize() {
        return fields.getAllItems().size();
    }

    /**
     * The fields used by a project, or by the server as a whole for -100; built once per id.
     */
    public synchronized ProjectEntry getProjectEntry(int id) {
        Integer key = new Integer(id);
        ProjectEntry entry = (ProjectEntry) entries.get(key);
        // Synchronized, so two callers asking for the same new id share one entry instead of
        // building two; entries are never removed.
        if (entry == null) {
            entry = new ProjectEntry(new ProjectFields(id, context));
            entries.put(key, entry);
        }
        return entry;
    }

    public static class ProjectEntry {
        private ProjectFields fieldCollection;

        ProjectEntry(ProjectFields fieldCollection) {
            this.fieldCollection = fieldCollection;
        }

        public ProjectFields getFieldCollection() {
            return fieldCollection;
        }
    }
}
