package unnamed;

import com.microsoft.schemas.TeamFoundation._2005._06.Services.Registration._03.OutboundLinkType;
import com.elrotix.core.workitem.link.RegisteredLinkType;
import com.elrotix.core.workitem.link.RegisteredLinkTypeCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of all available link types.
 *
 */

public class LinkTypeRegistry implements RegisteredLinkTypeCollection
{
  /**
   * Constructor.
   *
   * @param ctx
   *          The client context used to query the registration service.
   */
  public LinkTypeRegistry(TfsClientContext ctx)
  {
    // linkTypes and linkTypesByName are declared below, but their initializers run before this
    // constructor body, so they are not null here.
    OutboundLinkType[] temp;
    LinkTypeImpl lti;

    // Extract the link type entries from the registry service
    temp = ctx.getConnection().getRegistrationClient().getOutboundLinkTypes("WorkItemTracking", "WorkItem");

    // Create entries to describe each link type.
    for (int i = 0; i < temp.length; i++)
    {
      // List order follows the order returned by the registration service, and getLinkType(int)
      // indexes into it.
      lti = new LinkTypeImpl(temp[i].getName());
      linkTypes.add(lti);
      // Name lookup is exact and case-sensitive. A duplicate name keeps the later entry in the map
      // but both in the list.
      linkTypesByName.put(lti.getName(), lti);
    }
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    return linkTypes.toString();
  }

  /**
   * @see com.elrotix.core.workitem.link.RegisteredLinkTypeCollection#contains(com.elrotix.core.workitem.link.RegisteredLinkType)
   */
  public boolean contains(RegisteredLinkType lt)
  {
    return (linkTypes.contains(lt));
  }

  /**
   * @see com.elrotix.core.workitem.link.RegisteredLinkTypeCollection#getCount()
   */
  public int getCount()
  {
    return linkTypes.size();
  }

  /**
   * @see com.elrotix.core.workitem.link.RegisteredLinkTypeCollection#getLinkType(int)
   */
  public RegisteredLinkType getLinkType(int index)
  {
    // Index must be in 0..getCount()-1, or the list throws IndexOutOfBoundsException.
    return (RegisteredLinkType) linkTypes.get(index);
  }

  /**
   * @see com.elrotix.core.workitem.link.RegisteredLinkTypeCollection#getLinkType(java.lang.String)
   */
  public RegisteredLinkType getLinkType(String name)
  {
    // Returns null for an unknown name.
    return (RegisteredLinkType) linkTypesByName.get(name);
  }

  private List linkTypes = new ArrayList();

  private Map linkTypesByName = new HashMap();

}
