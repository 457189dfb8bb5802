/*
 * Turns a current state name and an action name into the name of the state the action leads to.
 * The state name is mapped to its constant ID, the Actions table is queried for the target state
 * ID (matching the action name case-insensitively), and that ID is mapped back to a name.
 */
package unnamed;

/**
 * Resolves the state that an action leads to from a given state.
 */
public class ActionTargetStateResolver extends ProviderHolder implements NameResolver {

    /**
     * {@inheritDoc}
     */
    public String resolve(String currentState, String actionName, int workItemTypeId) {
        Integer currentStateId = getTarget().getConstants().getIdByName(currentState);
        Integer newStateId = getSource().createQuery(
                "select ToStateConstID from Actions "
                + "where lower(Name) = lower(?) and WorkItemTypeID = ? and FromStateConstID = ?")
                .queryInteger(new Object[] { actionName, new Integer(workItemTypeId), currentStateId });
        // When no action row matches the name, work item type and current state, the result is
        // null.
        if (newStateId == null) {
            return null;
        }
        return getTarget().getConstants().getNameById(newStateId.intValue());
    }
}
