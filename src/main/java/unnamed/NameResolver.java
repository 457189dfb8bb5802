package unnamed;

public interface NameResolver {
    /**
     * Returns the state that the action leads to from the current state in the work item type, or
     * null when there is none.
     */
    String resolve(String currentState, String actionName, int workItemTypeId);
}
