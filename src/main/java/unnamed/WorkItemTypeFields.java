/*
 * Returns the field ids used by a work item type, read through a parameterised query on
 * WorkItemTypeUsages.
 */
package unnamed;

public class WorkItemTypeFields extends ProviderHolder implements RelatedIdSource {

    public int[] getRelatedIds( int id ) {
        SqlQuery query = getSource().createQuery(
                "select FieldID from WorkItemTypeUsages where WorkItemTypeID = ?" );
        
        return (int[]) query.execute( new Integer(id), int.class );
    }
}
