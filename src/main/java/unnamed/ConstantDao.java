/*
 * Runs lookups on the Constants table through the query source inherited from ProviderHolder.
 * Names are matched without regard to case by lowering both sides, and ids are matched exactly.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the Constants table: names and ids, and users by name.
 */
public class ConstantDao extends ProviderHolder implements NameIdResolver {

    /**
     * The constant whose text is the name, in any case, or null.
     */
    public UserConstant lookupByName(String name) {
        // A one-element array lets the anonymous reader hand a value back, since it can only use
        // final locals.
        final UserConstant[] user = new UserConstant[1];
        getSource().createQuery("select ConstID, DisplayName from Constants where lower(String) = lower(?)")
                .query(new Object[] { name }, new ResultSetReader() {
                    public void readRow(ResultSet rs) throws SQLException {
                        // Several constants may share the same lowered text; only the first row
                        // read is kept.
                        if (user[0] == null)
                            user[0] = new UserConstant(rs.getInt(1), rs.getString(2));
                    }
                });
        return user[0];
    }

    public String getNameById(int id) {
        final String[] name = new String[1];
        getSource().createQuery("select String from Constants where ConstID = ?")
                .query(new Object[] { new Integer(id) }, new ResultSetReader() {
                    public void readRow(ResultSet rs) throws SQLException {
                        // If more than one row comes back, the last one read wins; with no row the
                        // result stays null.
                        name[0] = rs.getString(1);
                    }
                });
        return name[0];
    }

    public Integer getIdByName(String name) {
        return getSource().createQuery("select ConstID from Constants where lower(String) = lower(?)")
                .queryInteger(new Object[] { name });
    }
}
