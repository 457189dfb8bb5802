/*
 * Declares lookups over a set of fields by name or id, plus counts, names and a summary.
 */
package unnamed;

import java.util.Set;

public interface FieldIndex {

	public Set getItems();

	public boolean acceptsValue(final Object value, final String type);

	public boolean containsName(final String name);

	public boolean containsId(final int id);

	public int size();

	public int getQueryCount();

	public String[] getNames();

	public String getSummary();

}
