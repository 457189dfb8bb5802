/*
 * Builds and holds the client-side state for one work item server connection. The constructor runs
 * in a required order: it gets the server GUID, then the schema cache, then the metadata store,
 * then the current user, and last the link caches, since each step needs the one before. The
 * project cache, root field tree, root classification node and attachment URL are built lazily in
 * synchronized getters. clearCaches drops the first three so they are rebuilt on next use.
 * initializeWorkItem seeds a new work item's revision holder with values taken from its type.
 */
package unnamed;

import com.cdesg.util.tasks.TaskMonitorService;
import com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.ClientServiceSoap;
import com.elrotix.core.TFSConnection;
import com.elrotix.core.VersionControlClient;
import com.elrotix.core.WorkItemClient;
import com.elrotix.core.workitem.wittype.WorkItemType;

import java.util.Date;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TfsClientContext implements ContextListener, ProjectSource {
    
	public TfsClientContext( WorkItemClient workItemClient ) {

		this.workItemClient = workItemClient;
	
		// The GUID comes from the version control client of the same connection and keys the
		// schema cache built next.
		String serverGuidStr = ( ( VersionControlClient ) workItemClient.getConnection().getClient( VersionControlClient.class ) ).getServerGUID().getGUIDString(); 
	    serverGuid = new ServerGuidInfo( serverGuidStr );
		cache = new SchemaCache( serverGuid );
		metadataStore = new MetadataStore( cache, workItemClient.getProxy() );
		
		TaskMonitorService.getTaskMonitor().setCurrentWorkDescription( "Updating client metadata" );
		// Initializing the store must come before loadCurrentUser, which looks the user up in the
		// store's constants.
		metadataStore.initialize();
		metadataStore.addEntry( this );

		loadCurrentUser();
		
		serverUrl = workItemClient.getConnection().getWebServiceUri( 
		    workItemClient.getProxy() ).toString();
	    
	    linkCache = new LinkCache( this );
	    sessionCache = new LinkTypeIndex( this );
	
	}

	
	
    public synchronized void clearCaches( Set types ) {
        // Nulling the lazy fields makes getProjectCache, getRootTree and getRootNode build fresh
        // objects on their next call.
        sessionCache.clearCache();
        rootNode = null;
        projectCache = null;
        rootTree = null;
    }
    
    private void loadCurrentUser() {
        String name = workItemClient.getConnection().getAuthenticatedUserName();
        
        // Throws when the authenticated name has no constant, so construction fails and no context
        // exists without a current user.
        currentUser = getDescriptor().getConstants().lookupByName( name );
        
        if( currentUser == null )
            throw( new IllegalStateException( "current user [" + name + "] " +
                    "did not match a constant in the constants table" ) );
    }

    public synchronized ProjectCache getProjectCache() {
        if( projectCache == null )
            projectCache = new ProjectCache( true, this, 
                    null );
        return projectCache;
    }
	
    public synchronized ProjectFields getRootTree() {
        if( rootTree == null )
            rootTree = getProjectCache().getProjectEntry( 
                    -100 ).getFieldCollection();
        
        return rootTree;
    }
    
    public synchronized String getAttachmentServerUrl() {
        if( attachmentServerUrl == null ) {
            // A missing attribute is logged and left null, so the lookup is tried again on the
            // next call.
            attachmentServerUrl = getConnection().getRegistrationClient()
                .getExtendedAttributeValue( "WorkItemTracking", "AttachmentServerUrl" );
            
            if( attachmentServerUrl == null ) {
                log.error( "attachment server url attribute was not located" );
            }
            else if( ! attachmentServerUrl.toLowerCase().startsWith( "http" ) ) {
                if( ! attachmentServerUrl.startsWith( "/" ) )
                    attachmentServerUrl = "/" + attachmentServerUrl;
                
                attachmentServerUrl = getConnection().getURI().resolve( 
                        attachmentServerUrl ).toString();
            }
        }
        
        return attachmentServerUrl;
    }
	
	public void refresh () {
	    // Clears only the schema cache; the lazily built project and node objects are kept until
	    // clearCaches.
	    cache.clearAll();
	}

	/**
	 * Closes the schema cache.
	 */
	public void close () {
	    cache.close();
	}
	
	public String getCurrentUserDisplayName () { 
	    return currentUser.getDisplayName(); 
	}

	public int getCurrentUserId() { return currentUser.getId(); }
	
	/**
	 * Both accessors return the same metadata store, seen through two interfaces.
	 */
	public ServiceRegistry getDescriptor () { return metadataStore; }
    public QueryResultSource getMetadataSource () { return metadataStore; }
	
	public String getServerUrl () { return serverUrl; }

	
	public ClientServiceSoap getSoapClient () { return workItemClient.getProxy(); }
	
	public TFSConnection getConnection () { return workItemClient.getConnection(); }
	
	public ServerGuidInfo getServerGuid  ( ) { return serverGuid; }
	
	public WorkItemClient getWorkItemClient  ( ) { return workItemClient; }
	
    public synchronized ClassificationNode getRootNode() {
        if( rootNode == null ) {
            HierarchyNode root = metadataStore.getHierarchy().getRoot();
            
            // Wraps the store's hierarchy root; the node is rebuilt after clearCaches.
            rootNode = new ClassificationNode( root, null, this );
        }

        return rootNode;
    }
    
    public LinkCache getLinkCache () { return linkCache; }

    public ViewFactory getServerInfo () { return sessionCache; }

    /**
     * set up a work item by seeding values which can later be submitted.
     * 
     * @param item
     * @param type
     */
    public void initializeWorkItem( WorkItemContext item, WorkItemType type ) {
        // clear whatever was there
       
        item.getRevisionHolder().clear();
        
        // Clearing comes first, so nothing from a previous item survives. Each field id then gets
        // a value marked ChangeSource.NEW: the type name, the project id twice, zero twice, and
        // Date(0), the epoch.
        item.getRevisionHolder().lookupField( 25 ).setValue( 
                type.getName(), ChangeSource.NEW );
        
        Integer projectId = new Integer( type.getProject().getId() );
        
        item.getRevisionHolder().lookupField( -2 ).setValue( 
                projectId, ChangeSource.NEW );
        item.getRevisionHolder().lookupField( -104 ).setValue( 
                projectId, ChangeSource.NEW );

        item.getRevisionHolder().lookupField( -3 ).setValue( 
                new Integer( 0 ), ChangeSource.NEW );
        item.getRevisionHolder().lookupField( 8 ).setValue( 
                new Integer( 0 ), ChangeSource.NEW );
        item.getRevisionHolder().lookupField( -4 ).setValue( 
                new Date( 0 ), ChangeSource.NEW );

    }

    private ServerGuidInfo serverGuid;
    private SchemaCache cache;
    private MetadataStore metadataStore;
    private UserConstant currentUser;
    private String serverUrl;
    private String attachmentServerUrl;
	private WorkItemClient workItemClient;
    private ProjectCache projectCache;
    private ProjectFields rootTree;
    private ClassificationNode rootNode;
    private LinkCache linkCache;
    private LinkTypeIndex sessionCache;

    private static final Log log = LogFactory.getLog( TfsClientContext.class );

}
