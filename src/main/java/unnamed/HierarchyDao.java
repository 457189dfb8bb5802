/*
 * Reads rows of the Hierarchy table, in which AreaID 0 is the root, and turns each selected row
 * into a HierarchyNode. Multi-row lookups pass a HierarchyNodeCollector to the query and return
 * the nodes it collected. getRoot instead keeps its single node in a one-slot array written from a
 * row callback.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public class HierarchyDao extends ProviderHolder
    implements NodeProvider
{

    public HierarchyDao()
    {
    }

    public HierarchyNode[] getChildren(int parentId)
    {
        // The AreaId <> 0 filter keeps the root out of every child list, so getChildren(0) returns
        // only the root's children even when the root row itself has ParentID 0.
        String str = "select AreaID,ParentID,TypeID,StructureType,Name,GUID from Hierarchy where ParentID = ? and AreaId <> 0";
        HierarchyNodeCollector childRows = new HierarchyNodeCollector();
        getSource().createQuery(str).query(new Object[] {
            new Integer(parentId)
        }, childRows);
        return childRows.getNodes();
    }

    public HierarchyNode getRoot()
    {
        try
        {
            String str = "select AreaID,ParentID,TypeID,StructureType,Name,GUID from Hierarchy where AreaID = 0";
            // one-element holder filled in by the row callback
            final HierarchyNode root[] = new HierarchyNode[1];
            getSource().createQuery(str).query(new ResultSetReader() {

                public void readRow(ResultSet rs)
                    throws SQLException
                {
                    root[0] = HierarchyNode.fromResultSet(rs);
                }
            }
);
            // Null when no root row exists; if several rows match, each readRow overwrites the
            // slot and the last one is returned.
            return root[0];
        }
        catch(Throwable thrown)
        {
            // The throw keyword lets the compiler see that the method ends here; sneakyThrow
            // itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    public int getParentId(int areaId)
    {
        String str = "select ParentID from Hierarchy where AreaID = ?";
        return getSource().createQuery(str).queryForInt(new Object[] {
            new Integer(areaId)
        });
    }

    public HierarchyNode[] getNodesOfType(int typeId)
    {
        String str = "select AreaID,ParentID,TypeID,StructureType,Name,GUID from Hierarchy where TypeId = ?";
        HierarchyNodeCollector records = new HierarchyNodeCollector();
        getSource().createQuery(str).query(new Object[] {
            new Integer(typeId)
        }, records);
        return records.getNodes();
    }

    public HierarchyNode[] getAll()
    {
        String str = "select AreaID,ParentID,TypeID,StructureType,Name,GUID from Hierarchy";
        HierarchyNodeCollector records = new HierarchyNodeCollector();
        getSource().createQuery(str).query(records);
        return records.getNodes();
    }

    // rethrows any exception without it having to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and checked
        // exceptions escape without being wrapped.
        throw (T) thrown;
    }
}
