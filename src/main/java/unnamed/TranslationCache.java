package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of the states that actions lead to, resolved through the actions table
 */
public class TranslationCache {
    private Map cache = new HashMap();
    private int workItemTypeId;
    private ServiceRegistry context;

    /**
     * The work item type is fixed for the cache's lifetime, and entries are never evicted.
     */
    public TranslationCache(int workItemTypeId, ServiceRegistry context) {
        this.workItemTypeId = workItemTypeId;
        this.context = context;
    }

    /**
     * Lookup the state an action leads to
     */
    public synchronized String lookup(String state, String action) {
        // The whole lookup is synchronized, so concurrent callers wait while a resolve runs.
        CacheKey key = new CacheKey(state, action);

        // Uses containsKey rather than a null check, so a null result is cached and not resolved
        // again.
        if (!cache.containsKey(key)) {
            cache.put(key, resolve(state, action));
        }

        return (String)cache.get(key);
    }

    private String resolve(String state, String action) {
        return context.getActions().resolve(state, action, workItemTypeId);
    }

    /**
     * State and action must be non-null, or equals and hashCode throw. ("a","b") and ("b","a") share
     * a hash but are not equal.
     */
    private static class CacheKey {
        private String first;
        private String second;

        public CacheKey(String one, String two) {
            this.first = one;
            this.second = two;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof CacheKey) {
                CacheKey key = (CacheKey)obj;
                return this.first.equals(key.first) && this.second.equals(key.second);
            } else {
                return false;
            }
        }

        public int hashCode() {
            return this.first.hashCode() + this.second.hashCode();
        }
    }
}
