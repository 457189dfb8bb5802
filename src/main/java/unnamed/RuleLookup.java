package unnamed;

/**
 * Looks up rules based on the registered types.
 */
public interface RuleLookup {

    /**
     * Returns the ID of a field with a specified name or ID.
     *
     * @param projectId the project ID
     * @param nameOrId the name or ID of the field
     * @return the ID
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
