/*
 * Reads rules and form ids for work item types through SQL queries on the provider's source.
 * getRulesOfNode and getRulesSettingField share one select that filters a single id column and
 * skips rows marked deleted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Rules table, by tree node and by the field a rule sets, and finds the forms of work
 * item types.
 */
public class RuleDao extends ProviderHolder implements RuleLookup {

    /**
     * The form of the project's work item type of this name, in any case.
     */
    public int getFormId(int projectId, String workItemTypeName) {
        // Lower-casing both sides makes the type name match in any case.
        Integer id = getSource().createQuery(
                "select FormID from Forms where ProjectID = ? and lower(WorkItemTypeName) = lower(?)")
                .queryInteger(new Object[] { new Integer(projectId), workItemTypeName });
        // 0 stands for no form of that name in the project.
        return id == null ? 0 : id.intValue();
    }

    /**
     * The rules of a tree node.
     */
    public FieldRecord[] getRulesOfNode(int areaId) {
        return select("AreaID", areaId);
    }

    /**
     * The rules that set a field.
     */
    public FieldRecord[] getRulesSettingField(int fieldId) {
        return select("ThenFldID", fieldId);
    }

    private FieldRecord[] select(String column, int id) {
        List rules = new ArrayList();
        // The column name is put into the SQL text, so only the fixed names used by the two
        // callers reach it; the id is bound as a parameter.
        getSource().createQuery("select " + FieldRecord.COLUMNS + " from Rules where " + column
                + " = ? and fDeleted = 0").query(new Object[] { new Integer(id) }, new ResultSetCollector(rules));
        // No matching rows gives an empty array, never null.
        return (FieldRecord[]) rules.toArray(new FieldRecord[0]);
    }
}
