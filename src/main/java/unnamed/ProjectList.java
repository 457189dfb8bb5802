package unnamed;

import com.elrotix.core.WorkItemClient;
import com.elrotix.core.workitem.project.Project;
import com.elrotix.core.workitem.project.ProjectCollection;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A collection of all projects for a TFS server.
 */
public class ProjectList
	implements ProjectCollection
{
	private TfsClientContext context;
	private Set projects = new HashSet();
	/**
	 * Keys are lower-cased names, so lookup ignores case; a later project with the same lowered
	 * name replaces the earlier one here.
	 */
	private Map projectsByName = new HashMap();
	
	/**
	 * Constructor for this collection of Projects
     * @param context the TfsClientContext object for this server. 
	 **/
	public ProjectList(TfsClientContext context)
	{
		this.context = context;
		// Projects are loaded only here, once; the collection is not reloaded afterwards.
		loadProjects();
	}

	/**
	 * Get an iterator for this collection
	 * @return an iterator for this collection
	 **/
	public Iterator iterator()
	{
		// The wrapper stops callers from removing projects through this iterator.
		return Collections.unmodifiableCollection(projects).iterator();
	}

	/**
	 * Return the specific Project by name. If the name is null, then an IllegalArgumentException is thrown
	 * @param name the name of the project to get
	 * @return the Project or null if there is no a matching project
	 **/
	public Project getProjectByName(String name)
	{
		if (name == null)
		{
            throw new IllegalArgumentException( "name must not be null");
		}
		return (Project)projectsByName.get(name.toLowerCase());
	}

	/**
	 * Returns an array of the <code>Projects</code>
	 * @return the projects
	 **/
	public Project[] getProjects()
	{
        // Builds a new sorted array on each call. Arrays.sort needs the projects to be mutually
        // Comparable or it throws.
        Project[] a = (Project[]) projects.toArray(new Project[0]);
        Arrays.sort( a );
		return a;
	}

	/**
	 * Returns the WorkItemClient 
	 * @return the WorkItemClient for this collection
	 **/
	public WorkItemClient getClient()
	{
		return context.getWorkItemClient();
	}
	
	private void loadProjects()
	{
        for (Iterator it = context.getRootNode().getChildNodes().iterator(); it.hasNext();)
        {
            // Each child node of the work item store becomes one project.
            ClassificationNode node = (ClassificationNode) it.next();
			ProjectImpl project = new ProjectImpl( node, context );
			projects.add(project);
			projectsByName.put(project.getName().toLowerCase(), project);
		}
	}
}
