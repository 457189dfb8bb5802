/*
 * Caches stored queries for one connection in two places: a shared map keyed by GUID, handed out
 * as it is, and one StoredQueryBucket per project, created the first time that project is asked
 * for.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored queries of a connection that have been read so far, by GUID, and the bucket of each
 * project whose queries were asked for.
 */
public class LinkCache {
    private Map queries = new HashMap();
    private Map buckets = new HashMap();
    private TfsClientContext context;

    public LinkCache(TfsClientContext context) {
        this.context = context;
    }

    public Map getQueryMap() {
        // The live map is returned, not a copy, so callers share it and change it without this
        // object's lock.
        return queries;
    }

    /**
     * The stored queries of a project, brought up to date with the server.
     */
    public synchronized StoredQueryBucket getBucket(int projectId) {
        // The method is synchronized, so two threads asking for the same project get one bucket.
        // refresh runs on every call, for new and cached buckets alike, so each request is brought
        // up to date with the server.
        Integer key = new Integer(projectId);
        StoredQueryBucket bucket = (StoredQueryBucket) buckets.get(key);
        if (bucket == null) {
            bucket = new StoredQueryBucket(projectId, context);
            buckets.put(key, bucket);
        }
        bucket.refresh();
        return bucket;
    }
}
