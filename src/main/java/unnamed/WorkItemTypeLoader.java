/*
 * Lists the non-deleted work item types of one project as id and name pairs. A parameterized query
 * runs through getSource(), and for each row the anonymous reader turns the name constant id into
 * text via getTarget().getConstants(). Pairs are appended in the order the rows arrive.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WorkItemTypeLoader extends ProviderHolder implements ItemsByCategorySource {
    public IdNamePair[] getItemsByCategory(int projectId) {
        final List items = new ArrayList();

        getSource().createQuery(
            "select WorkItemTypeID, NameConstantID from WorkItemTypes "
            + "where ProjectID = ? and fDeleted = 0").query(new Object[] {
                new Integer(projectId) }, new ResultSetReader() {
            public void readRow(ResultSet rs) throws SQLException {
                int workItemTypeId = rs.getInt(1);
                int nameId = rs.getInt(2);
                
                // The outer-class qualifier is needed because this code runs inside the anonymous
                // reader.
                String name = WorkItemTypeLoader.this.getTarget().getConstants().getNameById(nameId);
                items.add(new IdNamePair(workItemTypeId, name));
            }
        });
        
        // A project with no matching types yields an empty array, not null.
        return (IdNamePair[]) items.toArray(new IdNamePair[0]);
    }
}
