package unnamed;

/**
 * Looks up rules based on the registered types.
 */
public interface RuleLookup {

    /**
     * Returns the ID of the form of a work item type.
     *
     * @param projectId the project ID
     * @param nameOrId the name of the work item type
     * @return the ID, or 0 when the type has no form
     */
    int getIdByName(int projectId, String nameOrId);

    /**
     * Returns the forward rules for a field ID.
     *
     * @param id the ID of the field
     * @return an array of forward rules
     */
    FieldRecord[] getForwardRules(int id);

    /**
     * Returns the reverse rules for a field ID.
     *
     * @param id the ID of the field
     * @return an array of reverse rules
     */
    FieldRecord[] getReverseRules(int id);
}
