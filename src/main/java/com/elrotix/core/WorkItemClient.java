/*
 * Entry point to work item tracking. It pairs the client service SOAP proxy with the connection
 * and builds one TfsClientContext around itself. Every other operation passes that context to the
 * helper objects that read, query, create, store or destroy items. Link types and process guidance
 * are built once, on demand, under the instance lock. Projects and stored-query buckets are looked
 * up again on each call. After close the shared context is closed, and nothing here may be called
 * again.
 */
package com.elrotix.core;

import com.elrotix.core.pguidance.IProcessGuidance;
import com.elrotix.core.workitem.fields.FieldDefinitionCollection;
import com.elrotix.core.workitem.link.RegisteredLinkTypeCollection;
import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.project.Project;
import com.elrotix.core.workitem.project.ProjectCollection;
import com.elrotix.core.workitem.query.BatchReadParameterCollection;
import com.elrotix.core.workitem.query.QueryScope;
import com.elrotix.core.workitem.query.WorkItemCollection;
import com.elrotix.core.workitem.wittype.WorkItemType;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap;

import unnamed.DestroyWorkItemRequest;
import unnamed.DestroyWorkItemTypeAction;
import unnamed.LinkTypeRegistry;
import unnamed.ProjectImpl;
import unnamed.ProjectList;
import unnamed.StoredQuery;
import unnamed.StoredQueryBucket;
import unnamed.TfsClientContext;
import unnamed.WorkItemContext;
import unnamed.WorkItemQuery;
import unnamed.WorkItemReader;
import unnamed.WorkItemTypeImpl;
import unnamed.WssProcessGuidanceLauncher;

/**
 * The work item tracking client. Creating it downloads the server's work item metadata into the
 * local store; projects, work item types and field definitions are read from there.
 */
public class WorkItemClient {

    private ClientServiceSoap proxy;
    private TFSConnection connection;
    private TfsClientContext context;
    private RegisteredLinkTypeCollection linkTypes;
    private IProcessGuidance processGuidance;

    public WorkItemClient(ClientServiceSoap proxy, TFSConnection connection) {
        this.proxy = proxy;
        this.connection = connection;
        // Created last, so proxy and connection are already assigned when the context receives
        // this client.
        this.context = new TfsClientContext(this);
    }

    public TFSConnection getConnection() {
        return connection;
    }

    public ClientServiceSoap getProxy() {
        return proxy;
    }

    /**
     * Closes the local metadata store; the client must not be used afterwards.
     */
    public void close() {
        context.close();
    }

    /**
     * The projects as the store has them now; a metadata refresh shows in the next call.
     */
    public ProjectCollection getProjects() {
        return new ProjectList(context);
    }

    /**
     * All fields of the server.
     */
    public FieldDefinitionCollection getFieldDefinitions() {
        return context.getProjectCache();
    }

    /**
     * The link types registered for work items, read from registration once.
     */
    public synchronized RegisteredLinkTypeCollection getRegisteredLinkTypes() {
        // The instance lock makes concurrent first callers share a single registry rather than
        // each building one.
        if (linkTypes == null)
            linkTypes = new LinkTypeRegistry(context);
        return linkTypes;
    }

    /**
     * Built lazily under the same lock as the link types, from the connection alone.
     */
    public synchronized IProcessGuidance getProcessGuidance() {
        if (processGuidance == null)
            processGuidance = new WssProcessGuidanceLauncher(connection);
        return processGuidance;
    }

    /**
     * A new work item of the type, not saved yet: its fields seeded and the type's rules run.
     */
    public WorkItem newWorkItem(WorkItemType type) {
        WorkItemContext item = new WorkItemContext(context);
        // The cast admits only WorkItemTypeImpl; any other WorkItemType implementation fails with
        // ClassCastException.
        item.setType((WorkItemTypeImpl) type);
        // Rules are applied only after the type is set and the fields are seeded, so they act on
        // the initialized values.
        context.initializeWorkItem(item, type);
        item.applyRules();
        return item;
    }

    /**
     * Runs a WIQL query, such as "SELECT [System.Id], [System.Title] FROM WorkItems WHERE
     * [System.State] = 'Active' ORDER BY [System.Id]"; its variables are @me and @today.
     *
     * @return the work items found, with the fields of the select list read
     * @throws unnamed.WiqlSyntaxException when the query does not parse or names what the server
     *         lacks
     */
    public WorkItemCollection query(String wiql) {
        // No id list is given here, unlike the batch overload below, which passes the batch's ids.
        return new WorkItemQuery(context, wiql, null).runQuery();
    }

    /**
     * Reads the work items of the batch, with the fields of the query's select list; a condition
     * of the query picks among them.
     */
    public WorkItemCollection query(String wiql, BatchReadParameterCollection batch) {
        // Copies the batch ids in order into an int array; an empty batch yields a zero-length
        // array, not null.
        int[] ids = new int[batch.getSize()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = batch.getParameter(i).getId();
        return new WorkItemQuery(context, wiql, ids).runQuery();
    }

    /**
     * Reads a work item with all its fields and its revisions.
     *
     * @throws com.elrotix.core.workitem.UnauthorizedAccessException when it does not exist or may
     *         not be read
     */
    public WorkItem getWorkItemById(int id) {
        // Starts as a blank item bound to the shared context, and the reader fills it in place for
        // the given id.
        WorkItemContext item = new WorkItemContext(context);
        new WorkItemReader(context).read(item, id);
        return item;
    }

    /**
     * The stored queries of a project, brought up to date with the server.
     */
    public StoredQueryBucket getStoredQueries(Project project) {
        // The bucket is looked up in the context's link cache by the project's id.
        return context.getLinkCache().getBucket(project.getId());
    }

    /**
     * Stores a new query for a project on the server.
     *
     * @throws com.elrotix.core.workitem.ValidationException when the project has a query of this name
     */
    public StoredQuery newStoredQuery(Project project, QueryScope scope, String name, String wiql, String description) {
        // The cast admits only ProjectImpl; projects from any other implementation fail with
        // ClassCastException.
        return StoredQuery.insert((ProjectImpl) project, scope, name, wiql, description, context);
    }

    /**
     * Removes the work item from the server, with its history, links and attachments.
     */
    public void destroyWorkItem(int id) {
        new DestroyWorkItemRequest(id, context).sendUpdate();
    }

    /**
     * Removes the work item type from its project on the server.
     */
    public void destroyWorkItemType(WorkItemType type) {
        // The type is identified to the server by its project's name and its own name.
        new DestroyWorkItemTypeAction(type.getProject().getName(), type.getName(), context).sendUpdate();
    }
}
