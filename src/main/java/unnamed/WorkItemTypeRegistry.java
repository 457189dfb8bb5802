/*
 * Builds the work item types of one project, passing the project's ID as the category to the
 * descriptor's item source, and indexes them by lower-cased name. Each call to iterator() or
 * getTypes() sorts a fresh copy by the types' natural order rather than caching it.
 */
package unnamed;

import com.elrotix.core.workitem.wittype.WorkItemType;
import com.elrotix.core.workitem.wittype.WorkItemTypeCollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Standard {@link com.elrotix.core.workitem.wittype.WorkItemTypeCollection}
 * implementation.
 * 
 * 
 */
public class WorkItemTypeRegistry implements WorkItemTypeCollection
{

  private Set types = new HashSet();

  private Map typesByName = new HashMap();

  public WorkItemTypeRegistry(ProjectImpl projectInfo, TfsClientContext ctx)
  {
    IdNamePair[] temp = ctx.getDescriptor().getWorkItemTypes().getItemsByCategory(projectInfo.getId());
    for (int i = 0; i < temp.length; i++)
    {
      WorkItemTypeImpl wit = new WorkItemTypeImpl(temp[i], projectInfo, ctx);
      types.add(wit);
      // Names that differ only in case collide here: the last one wins the map slot while both
      // remain in types.
      typesByName.put(wit.getName().toLowerCase(), wit);
    }
  }

  public WorkItemType getByName(String name)
  {
    if (name == null)
      throw new IllegalArgumentException("name must not be null");
    return (WorkItemType) typesByName.get(name.toLowerCase());
  }

  public Iterator iterator()
  {
    ArrayList temp = new ArrayList(types);
    Collections.sort(temp);
    return Collections.unmodifiableCollection(temp).iterator();
  }

  public WorkItemType[] getTypes()
  {
    // The returned array is a new copy, so callers may reorder it without affecting this registry.
    WorkItemType[] temp = (WorkItemType[]) types.toArray(new WorkItemType[0]);
    Arrays.sort(temp);
    return temp;
  }
}
