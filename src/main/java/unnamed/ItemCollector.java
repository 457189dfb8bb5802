/*
 * Declares a sink for strings and string mappings with a commit step.
 */
package unnamed;

public interface ItemCollector {

	void clear();

	void add(String s);

	void addMapping(String s, String s1);

	void reset();

	void addAll(String[] strings);

	void commit();

}
