package unnamed;

/**
 * Looks up rules based on the registered types.
 */
public interface RuleLookup {

    /**
     * Returns the ID of the form of a work item type.
     *
     * @param projectId the project ID
     * @param workItemTypeName the name of the work item type
     * @return the ID, or 0 when the type has no form
     */
    int getFormId(int projectId, String workItemTypeName);

    /**
     * Returns the rules of a tree node.
     *
     * @param areaId the ID of the tree node
     * @return an array of rules
     */
    FieldRecord[] getRulesOfNode(int areaId);

    /**
     * Returns the rules that set a field.
     *
     * @param fieldId the ID of the field
     * @return an array of rules
     */
    FieldRecord[] getRulesSettingField(int fieldId);
}
