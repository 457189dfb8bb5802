/*
 * Holds one stored query of a project and sends its changes to the server. insert builds a query
 * that has no GUID or times and is owned by the current user, then sends it. update and delete
 * send the current state through their own update objects, while updateServerData and
 * setUpdateTime take back what the server reports. setName changes only the local copy until
 * update is called. Queries sort by name but are equal by GUID, so two queries can sort together
 * without being equal.
 */
package unnamed;

import com.elrotix.core.workitem.query.QueryScope;

import java.util.Date;

/**
 * A query stored on the server for a project, public or private to its owner. It is known by its
 * GUID, 32 hex digits; a new query has none until it is inserted. Stored queries sort by name,
 * ignoring case.
 */
public class StoredQuery implements Comparable {
    private String guid;
    private String name;
    private String queryText;
    private String description;
    private String owner;
    private Date createTime;
    private Date lastWriteTime;
    private QueryScope scope;
    private int projectId;
    private ProjectImpl project;
    private boolean deleted;
    private long cacheStamp;
    private TfsClientContext context;

    public StoredQuery(String guid, String name, String queryText, String description, String owner, Date createTime,
            Date lastWriteTime, QueryScope scope, int projectId, ProjectImpl project, boolean deleted, long cacheStamp,
            LinkCache linkCache, TfsClientContext context) {
        this.guid = guid;
        this.name = name;
        this.queryText = queryText;
        this.description = description;
        this.owner = owner;
        this.createTime = createTime;
        this.lastWriteTime = lastWriteTime;
        this.scope = scope;
        this.projectId = projectId;
        this.project = project;
        this.deleted = deleted;
        this.cacheStamp = cacheStamp;
        this.context = context;
    }

    /**
     * Inserts a new query on the server.
     *
     * @throws com.elrotix.core.workitem.ValidationException when the project has a query of this name
     */
    public static StoredQuery insert(ProjectImpl project, QueryScope scope, String name, String queryText,
            String description, TfsClientContext context) {
        // A new query starts with no GUID, no create or write time, not deleted, and a cache stamp
        // of 0.
        StoredQuery query = new StoredQuery(null, name, queryText, description, context.getCurrentUserDisplayName(), null, null,
                scope, project.getId(), project, false, 0, context.getLinkCache(), context);
        new InsertQueryUpdate(query, context).sendUpdate();
        return query;
    }

    /**
     * Sends the name, text and description to the server.
     */
    public void update() {
        new UpdateQueryTask(this, context).sendUpdate();
    }

    /**
     * Deletes the query on the server; the project's bucket drops it on its next refresh.
     */
    public void delete() {
        new DeleteQueryBuilder(this, context).sendUpdate();
        // The flag is set only after sendUpdate returns, so a send that throws leaves the query
        // marked as not deleted.
        deleted = true;
    }

    /**
     * Called when the server inserted the query.
     */
    public void updateServerData(String guid, Date updateTime) {
        this.guid = guid;
        // The create time and write time both take the insert time, so the two times of a newly
        // inserted query are equal.
        this.createTime = updateTime;
        this.lastWriteTime = updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.lastWriteTime = updateTime;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQueryText() {
        return queryText;
    }

    public String getDescription() {
        return description;
    }

    public QueryScope getQueryScope() {
        return scope;
    }

    public int getProjectId() {
        return projectId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public long getCacheStamp() {
        return cacheStamp;
    }

    /**
     * Throws ClassCastException when o is not a StoredQuery.
     */
    public int compareTo(Object o) {
        return name.compareToIgnoreCase(((StoredQuery) o).name);
    }

    /**
     * Queries are equal when their GUIDs are, ignoring case.
     */
    public boolean equals(Object o) {
        // A query whose GUID is still null equals no query, itself included. GUIDs "ABC" and "abc"
        // count as equal.
        return o instanceof StoredQuery && guid != null && guid.equalsIgnoreCase(((StoredQuery) o).guid);
    }

    public int hashCode() {
        // The GUID is lowercased before hashing, so queries whose GUIDs are equal ignoring case
        // get the same hash.
        return guid == null ? 0 : guid.toLowerCase().hashCode();
    }

    public String toString() {
        return name + " (" + guid + ")";
    }
}
