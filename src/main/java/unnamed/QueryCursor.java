/*
 * Builds a constant set once, in the constructor, by a breadth-first walk of the ConstantSets
 * table from the root ids, then filters the constants reached by their depth and by whether they
 * have members. Member lists are queried once per id and cached for the walk, and each kept
 * constant costs one more query for its text. Afterwards the set answers membership by id, or by
 * text in any case, and reports how many queries it took.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A constant set: the constants reached from the root constants through the ConstantSets table
 * (ParentID to ConstID). Members one level below a root are kept when oneLevel is set, deeper ones
 * when twoPlus is set; of those, constants without members of their own when leaf is set, the
 * others when interior is set. A root without members stands for itself and is kept when leaf is
 * set.
 */
public class QueryCursor implements FieldIndex {

    private MetadataStore context;
    private int queryCount;
    /** Constant id to its text, in the order found. */
    private Map items = new LinkedHashMap();
    private Set lowerNames = new HashSet();

    public QueryCursor(MetadataStore context, int root, boolean oneLevel, boolean twoPlus, boolean leaf,
            boolean interior) {
        this(context, new int[] { root }, oneLevel, twoPlus, leaf, interior);
    }

    public QueryCursor(MetadataStore context, int[] roots, boolean oneLevel, boolean twoPlus, boolean leaf,
            boolean interior) {
        this.context = context;
        Map depths = new HashMap();
        Map members = new HashMap();
        // The walk's current level: the roots first, then the constants first reached on the level
        // before.
        List frontier = new ArrayList();
        for (int i = 0; i < roots.length; i++)
            frontier.add(new Integer(roots[i]));
        for (int level = 1; !frontier.isEmpty(); level++) {
            List next = new ArrayList();
            for (Iterator it = frontier.iterator(); it.hasNext();) {
                Integer parent = (Integer) it.next();
                List children = members(parent, members);
                // Only the roots are checked here; members found later are judged in the filter
                // below.
                if (level == 1 && children.isEmpty() && leaf)
                    add(parent.intValue());
                for (Iterator c = children.iterator(); c.hasNext();) {
                    Integer child = (Integer) c.next();
                    // A constant keeps the depth at which it is first reached and is walked only
                    // once, so shared members and cycles do not loop.
                    if (!depths.containsKey(child)) {
                        depths.put(child, new Integer(level));
                        next.add(child);
                    }
                }
            }
            frontier = next;
        }
        // Example: root 10 has members 11 and 12, and 12 has member 13. Then 11 and 12 get depth 1
        // and 13 gets depth 2. oneLevel and leaf alone keep {11}, twoPlus and leaf alone keep
        // {13}, and oneLevel and interior alone keep {12}.
        for (Iterator it = depths.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Integer id = (Integer) entry.getKey();
            int depth = ((Integer) entry.getValue()).intValue();
            // Every constant in depths was walked, so its member list is already cached and this
            // issues no query.
            boolean isLeaf = members(id, members).isEmpty();
            if ((depth == 1 ? oneLevel : twoPlus) && (isLeaf ? leaf : interior))
                add(id.intValue());
        }
    }

    private List members(Integer parent, Map cache) {
        // The cache is checked first; set rows whose fDeleted is not 0 are left out.
        List result = (List) cache.get(parent);
        if (result == null) {
            final List children = new ArrayList();
            queryCount++;
            context.query("select ConstID from ConstantSets where ParentID = ? and fDeleted = 0",
                    new Object[] { parent }, new ResultSetReader() {
                        public void readRow(ResultSet rs) throws SQLException {
                            children.add(new Integer(rs.getInt(1)));
                        }
                    });
            cache.put(parent, children);
            result = children;
        }
        return result;
    }

    private void add(final int id) {
        Integer key = new Integer(id);
        // An id that is already kept is not read again, so duplicates cost no query.
        if (items.containsKey(key))
            return;
        queryCount++;
        context.query("select String from Constants where ConstID = ?", new Object[] { key },
                new ResultSetReader() {
                    public void readRow(ResultSet rs) throws SQLException {
                        // A constant with no row in Constants is never kept; a null text keeps the
                        // id but can never match by text.
                        String name = rs.getString(1);
                        items.put(new Integer(id), name);
                        if (name != null)
                            lowerNames.add(name.toLowerCase());
                    }
                });
    }

    /**
     * The texts of the constants.
     */
    public Set getItems() {
        // A copy of the texts, so equal texts count once here, while getNames lists each one.
        return Collections.unmodifiableSet(new HashSet(items.values()));
    }

    /**
     * A constant id given as an Integer, or a text given as anything else; the type is not needed
     * to tell them apart.
     */
    public boolean acceptsValue(Object value, String type) {
        if (value instanceof Integer)
            return containsId(((Integer) value).intValue());
        return value != null && containsName(value.toString());
    }

    /**
     * Texts match in any case.
     */
    public boolean containsName(String name) {
        return name != null && lowerNames.contains(name.toLowerCase());
    }

    public boolean containsId(int id) {
        return items.containsKey(new Integer(id));
    }

    public int size() {
        return items.size();
    }

    /**
     * The number of queries that built the set.
     */
    public int getQueryCount() {
        return queryCount;
    }

    public String[] getNames() {
        return (String[]) items.values().toArray(new String[0]);
    }

    public String getSummary() {
        return items.toString();
    }
}
