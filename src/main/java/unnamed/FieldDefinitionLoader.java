/*
 * Loads field definitions by querying the source's Fields table for ID, type, name and reference
 * name, turning each row into a FormElement and returning them as an array.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FieldDefinitionLoader extends ProviderHolder implements ChildrenProvider {

    public FieldDefinitionLoader() {
    }

    public FormElement[] getChildren() {
        final List fields = new ArrayList();
        getSource().createQuery("select FldID,Type,Name,ReferenceName from Fields") //$NON-NLS-1$
                .query(new ResultSetReader() {
                    public void readRow(ResultSet rs) throws SQLException {
                        FormElement fe = FormElement.fromResultSet(rs);
                        fields.add(fe);
                    }
                });
        // When the query yields no rows, the result is an empty array rather than null.
        return (FormElement[]) fields.toArray(new FormElement[0]);
    }

}
