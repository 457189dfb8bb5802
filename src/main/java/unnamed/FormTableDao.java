/*
 * Looks up the layout XML of one form by its id, through the query source inherited from
 * ProviderHolder.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the layout XML of a form from the Forms table.
 */
public class FormTableDao extends ProviderHolder implements StringIndexLookup {

    /**
     * The layout of the form with this id, or null when there is no such form.
     */
    public String lookup(int formId) {
        // A one-element array lets the anonymous reader hand the column back. If several rows
        // match, the last one read wins; if none match, the result stays null.
        final String[] xml = new String[1];
        getSource().createQuery("select Layout from Forms where FormID = ?")
                .query(new Object[] { new Integer(formId) }, new ResultSetReader() {
                    public void readRow(ResultSet rs) throws SQLException {
                        xml[0] = rs.getString(1);
                    }
                });
        return xml[0];
    }
}
