/*
 * Indexes a fixed set of nodes two ways: a HashSet for membership and count, and a map keyed by
 * lower-cased name for case-insensitive lookup. The sorted view is built lazily from the set on
 * first request and then reused, so the contents must not change after construction.
 */
package unnamed;

import com.elrotix.core.workitem.node.Node;
import com.elrotix.core.workitem.node.NodeCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NodeRegistry implements NodeCollection
{

  public NodeRegistry(Collection nodes)
  {
    Iterator itr = nodes.iterator();
    while (itr.hasNext())
    {
      Node n = (Node) itr.next();
      this.nodes.add(n);
      // Every node needs a non-null name; if two names differ only in case, the later one replaces
      // the earlier in the name map while both stay in the set.
      nodesByName.put(n.getName().toLowerCase(), n);
    }
  }

  /**
   * @see NodeCollection#contains(Node)
   */
  public boolean contains(Node node)
  {
    return nodes.contains(node);
  }

  /**
   * @see NodeCollection#getByName(String)
   */
  public Node getByName(String name)
  {
    if (name == null)
      throw new IllegalArgumentException("name must not be null");
    return (Node) nodesByName.get(name.toLowerCase());
  }

  /**
   * @see NodeCollection#getNodes()
   */
  public Node[] getNodes()
  {
    return (Node[]) getSortedNodes().toArray(new Node[0]);
  }

  /**
   * @see NodeCollection#getSize()
   */
  public int getSize()
  {
    return nodes.size();
  }

  /**
   * Returns an iterator over the sorted nodes of this collection.
   * 
   * @return An iterator over this collection.
   */
  public Iterator iterator()
  {
    return getSortedNodes().iterator();
  }

  private List getSortedNodes()
  {
    synchronized (this)
    {
      // Built once under the lock, so concurrent first callers share one list. It is sorted by the
      // nodes' natural ordering and wrapped as unmodifiable, so iterator() callers cannot alter
      // the shared cache.
      if (sortedNodes == null)
      {
        sortedNodes = new ArrayList();
        sortedNodes.addAll(nodes);
        Collections.sort(sortedNodes);
        sortedNodes = Collections.unmodifiableList(sortedNodes);
      }
    }
    return sortedNodes;
  }

  public ClassificationNode getTypedNode(String name)
  {
    return (ClassificationNode) getByName(name);
  }

  private Set nodes = new HashSet();

  private List sortedNodes;

  private Map nodesByName = new HashMap();
}
