/*
 * Serves per-node record sets, split into forward and reverse lists and filtered to records that
 * match the current user. getView and getViewAt fetch a node through getOrCreateNode, which first
 * creates any missing ancestors by recursion. Each node then loads its records lazily on first
 * use. A node with no records of its own delegates to its parent; otherwise it appends the
 * parent's records that carry flag 100. clearCache drops every node and the matcher's cache, so
 * later calls load again from the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Caches one LinkNode per id. The parent id comes from getParentId(id), and a result equal to id
 * marks a root.
 */
public class LinkTypeIndex implements ViewFactory
{
    /**
     * Holds the context's descriptor, not the client context itself; every node reads hierarchy
     * and rules from it.
     */
    private ServiceRegistry context;
    /**
     * Maps an Integer id to its LinkNode and is touched only under this index's monitor.
     */
    private Map nodesById = new HashMap();
    private CurrentUserMatcher provider;

    public LinkTypeIndex(TfsClientContext context)
    {
        this.context = context.getDescriptor();
        // One matcher instance is shared by every node, which is why clearCache also clears it.
        this.provider = new CurrentUserMatcher(context);
    }
    
    /**
     * A node that inherits returns its ancestor's set instance, so several ids can yield the same
     * object.
     */
    public LinkSet getView(int id)
    {
        return getOrCreateNode(id).getLinks();
    }

    /**
     * Returns the node's records narrowed to those tied to nodeId; the owning node caches the
     * narrowed set per nodeId.
     */
    public LinkSet getViewAt(int id, int nodeId)
    {
        return getOrCreateNode(id).getLinksFor(nodeId);
    }

    /**
     * LinkSets handed out before this call keep their old contents; only later lookups see freshly
     * loaded nodes.
     */
    public synchronized void clearCache()
    {
        nodesById.clear();
        provider.clearCache();
    }
    
    /**
     * A parent id equal to id marks the root, which gets a null parent. Otherwise the parent is
     * fetched or created first, so a chain 5→3→1→1 puts 1, then 3, then 5 into the map. The
     * monitor is reentrant, so the recursive call runs under the lock already held.
     */
    private synchronized LinkNode getOrCreateNode(int id)
    {
        Integer k1 = new Integer(id);
        LinkNode n1 = (LinkNode)nodesById.get(k1);
        if (n1 == null)
        {
            int p1 = context.getHierarchy().getParentId(id);
            if (p1 == id)
                n1 = new LinkNode(id, null, context, provider);
            else
                n1 = new LinkNode(id, getOrCreateNode(p1), context, provider);
            nodesById.put(k1, n1);
        }
        return n1;
    }

    private static class LinkNode
    {
        private LinkNode parent;
        private int areaId;
        private ServiceRegistry context;
        private CurrentUserMatcher provider;
        private LinkSet links;
        private Map childLinksCache;
        /**
         * Set once by load and never reset; after clearCache a fresh node starts over instead.
         */
        private boolean loaded = false;
        /**
         * True when this node has no matching records of its own and has a parent; both getters
         * then forward to the parent.
         */
        private boolean inheritsFromParent = false;

        public LinkNode(int id, LinkNode r1, ServiceRegistry context, CurrentUserMatcher provider)
        {
            this.areaId = id;
            this.parent = r1;
            this.context = context;
            this.provider = provider;
        }
        
        public synchronized LinkSet getLinks()
        {
            if (!loaded)
                load();
            if (inheritsFromParent)
                return parent.getLinks();
            else
                return links;
        }

        /**
         * Records that name nodeId in any watched slot yield a set of then-field ids. The node's
         * lists are then filtered to records whose then-field is in that set. A nodeId with no
         * matching records gives empty lists, which are still cached.
         */
        public synchronized LinkSet getLinksFor(int nodeId)
        {
            if (!loaded)
                load();
            if (inheritsFromParent)
                return parent.getLinksFor(nodeId);
            
            Integer k1 = new Integer(nodeId);
            if (!childLinksCache.containsKey(k1))
            {
                Set s1 = collectIds(findLinksTo(nodeId));
                
                LinkSet l1 = new LinkSet();
                l1.linkIds = s1;
                l1.forwardLinks = new ArrayList();
                l1.reverseLinks = new ArrayList();
                
                filterInto(links.forwardLinks, l1.forwardLinks, s1, nodeId);
                filterInto(links.reverseLinks, l1.reverseLinks, s1, nodeId);
                childLinksCache.put(k1, l1);
            }
            
            return (LinkSet)childLinksCache.get(k1);
        }

        /**
         * Keeps a record if its then-field is in s1, except one whose then-field equals i1 and
         * that has flag 200. Forward-list records come from flag 200 records, so this check drops
         * them.
         */
        private void filterInto(List l1, List l2, Set s1, int i1)
        {
            // Copy over the links that have not been filtered out
            for (Iterator i = l1.iterator(); i.hasNext(); )
            {
                FieldRecord r1 = (FieldRecord)i.next();
                if (s1.contains(new Integer(r1.getThenFieldId()))
                    && (r1.getThenFieldId() != i1 || !r1.hasFlag200()))
                {
                    l2.add(r1);
                }
            }
        }
        
        private Set collectIds(List l1)
        {
            Set s1 = new HashSet();
            for (Iterator i = l1.iterator(); i.hasNext(); )
            {
                FieldRecord r1 = (FieldRecord)i.next();
                s1.add(new Integer(r1.getThenFieldId()));
            }
            return s1;
        }
        
        private List findLinksTo(int id){
            List l1 = new ArrayList();
            for (Iterator i = links.forwardLinks.iterator(); i.hasNext(); )
            {
                FieldRecord r1 = (FieldRecord)i.next();
                if (matchesLink(r1, id))
                    l1.add(r1);
            }
            for (Iterator i = links.reverseLinks.iterator(); i.hasNext(); )
            {
                FieldRecord r1 = (FieldRecord)i.next();
                if (matchesLink(r1, id))
                    l1.add(r1);
            }
            return l1;
        }
        
        /**
         * Matches when id appears in any of the six field slots, or in the then-field when flag 10
         * is set.
         */
        private boolean matchesLink(FieldRecord rec, int id){
           return rec.getField1Id() == id
                || rec.getField2Id() == id
                || rec.getField3Id() == id
                || rec.getField4Id() == id
                || rec.getIfFieldId() == id
                || rec.getIf2FieldId() == id
                || rec.hasFlag10() && rec.getThenFieldId() == id;
        }

        /**
         * loaded is set before the early return so that an inheriting node also skips loading on
         * later calls. A root with no records still gets empty lists. Own records are split by
         * flag 200; the parent's flag 100 records are then appended from parent.getLinks(), which
         * may load the parent or defer to its ancestor.
         */
        private void load()
        {
            loaded = true;
            
            FieldRecord[] fields = loadRules();
            if (fields.length == 0 && parent != null)
            {
                inheritsFromParent = true;
                return;
            }

            childLinksCache = new HashMap();
            links = new LinkSet();
            links.forwardLinks = new ArrayList();
            links.reverseLinks = new ArrayList();
            links.linkIds = new HashSet();
            
            for (int i1 = 0; i1 < fields.length; i1++)
            {
                if (fields[i1].hasFlag200()) {
                    links.forwardLinks.add(fields[i1]);
                    links.linkIds.add(new Integer(fields[i1].getThenFieldId()));
                } else {
                    links.reverseLinks.add(fields[i1]);
                    links.linkIds.add(new Integer(fields[i1].getThenFieldId()));
                }
            }
            
            if (parent != null)
            {
                LinkSet l1 = parent.getLinks();
                
                for (Iterator i = l1.forwardLinks.iterator(); i.hasNext(); )
                {
                    FieldRecord r1 = (FieldRecord)i.next();
                    if (r1.hasFlag100())
                    {
                        links.forwardLinks.add(r1);
                        links.linkIds.add(new Integer(r1.getThenFieldId()));
                    }
                }
                
                for (Iterator i = l1.reverseLinks.iterator(); i.hasNext(); )
                {
                    FieldRecord r1 = (FieldRecord)i.next();
                    if (r1.hasFlag100())
                    {
                        links.reverseLinks.add(r1);
                        links.linkIds.add(new Integer(r1.getThenFieldId()));
                    }
                }
            }
            
            // Only the forward list is sorted; the reverse list keeps own records first, then
            // inherited ones.
            Collections.sort(links.forwardLinks, new ResultRowComparator());
            // Runs after every add, so records whose then-field is 0 stay in the lists but never
            // count as a link id.
            links.linkIds.remove(new Integer(0));
        }

        private FieldRecord[] loadRules(){
            // Copied into an ArrayList because Arrays.asList is fixed-size, and Iterator.remove on
            // it would throw UnsupportedOperationException.
            List l1 = new ArrayList(Arrays.asList(context.getRules().getRulesOfNode(areaId)));
            for (Iterator i = l1.iterator(); i.hasNext();)
            {
                FieldRecord r1 = (FieldRecord)i.next();
                // Drops each record whose person id and flag 200000 do not match the current user.
                if (!provider.currentUserMatches(r1.getPersonId(), r1.hasFlag200000()))
                    i.remove();
            }
            return (FieldRecord[])l1.toArray(new FieldRecord[l1.size()]);
        }
    }
    
    /**
     * Fields are public and mutable, and getView returns the cached instance, so caller changes
     * alter what later lookups see.
     */
    public static class LinkSet {
        public List forwardLinks;
        public List reverseLinks;
        public Set linkIds;
    }
}
