package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache for translations resolved through the string resolver
 */
public class TranslationCache {
    private Map cache = new HashMap();
    private int lcid;
    private ServiceRegistry context;

    /**
     * The lcid is fixed for the cache's lifetime, and entries are never evicted.
     */
    public TranslationCache(int lcid, ServiceRegistry context) {
        this.lcid = lcid;
        this.context = context;
    }

    /**
     * Lookup a translation
     */
    public synchronized String lookup(String group, String name) {
        // The whole lookup is synchronized, so concurrent callers wait while a resolve runs.
        CacheKey key = new CacheKey(group, name);

        // Uses containsKey rather than a null check, so a null result is cached and not resolved
        // again.
        if (!cache.containsKey(key)) {
            cache.put(key, resolve(group, name));
        }

        return (String)cache.get(key);
    }

    private String resolve(String group, String name) {
        return context.getActions().resolve(group, name, lcid);
    }

    /**
     * Group and name must be non-null, or equals and hashCode throw. ("a","b") and ("b","a") share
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
