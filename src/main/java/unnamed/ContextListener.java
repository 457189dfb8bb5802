package unnamed;

import java.util.Set;

/**
 * Told when new metadata has been written to the store.
 */
public interface ContextListener {
    /**
     * @param types the names of the tables that received rows
     */
    void clearCaches(Set types);
}
