package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks ids against the current user.
 * <p>Caches the result for each id until the cache is cleared.</p>
 */
public class CurrentUserMatcher {

    //--- Class Fields ---
    private static final Log log = LogFactory.getLog(CurrentUserMatcher.class);

    //--- Fields ---
    private Map cache = new HashMap();

    private TfsClientContext context;

    //--- Constructors ---
    public CurrentUserMatcher(TfsClientContext context) {
        super();
        this.context = context;
    }

    /**
     * Clear the cached matches.
     */
    public synchronized void clearCache() {
        cache.clear();
    }

    /**
     * Looks up whether the current user matches the id and compares the
     * result with the given flag.  Results are cached per id.
     * @param value the id associated with a user or constant set
     * @param strict the flag the match is compared with
     * @return true when the match differs from strict
     */
    public synchronized boolean currentUserMatches(int value, boolean strict) {

        Integer key = new Integer(value);
        Boolean match = (Boolean) cache.get(key);

        // Each id is resolved only once until clearCache. Both hits and misses are cached.
        if (match == null) { // first time for this id
            match = Boolean.valueOf(isInConstantSet(value));
            cache.put(key, match);
        }
        // True when strict is set and there is no match, or when strict is clear and there is a
        // match.
        return (strict == !match.booleanValue());
    }

    private boolean isInConstantSet(int personId) {
        // the ids -1 and -2 always match
        if (-1 == personId) {
            return true;
        }

        if (-2 == personId) {
            return true;
        }

        // Timing is measured only when debug logging is on.
        long start = 0;

        if (log.isDebugEnabled()) {
            start = System.currentTimeMillis();
            log.debug("currentUserMatches: getting constant set for personID=" + personId);
        }

        // The constant set is queried for the id. Its contents decide the match.
        FieldIndex constantSet = context.getDescriptor().getConstantTable().createCursor(personId, true, true, true, false);

        if (log.isDebugEnabled()) {
            long duration = System.currentTimeMillis() - start;
            log.debug("currentUserMatches: got constant set of size="
                  + constantSet.size() + " for personID=" + personId + " queryCount=" + constantSet.getQueryCount() + " in: " + duration + " ms");
        }

        // The match is against the context's current user id.
        return constantSet.containsId(context.getCurrentUserId());
    }
}
