/*
 * Indexes registered items five ways: by reference name and by display name, each both exactly and
 * lowercased, and by integer id, plus a set of every item. register checks both names before
 * writing every index under one lock, and find chooses an index from its flags and the form of the
 * name. A later registration with an equal key replaces the earlier item in that map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FieldRegistry {
	/*
	 * All indexes are guarded by lock.
	 */
	private Object lock = new Object();
	private Map referenceLowerIndex = new HashMap();
	private Map referenceIndex = new HashMap();
	private Map displayLowerIndex = new HashMap();
	private Map displayIndex = new HashMap();
	private Map idIndex = new HashMap();
	/**
	 * Set semantics keep one copy of an equal item even if it is registered again under other
	 * names.
	 */
	private Set allItems = new HashSet();

	public Set getAllItems() {
		synchronized(lock) {
			// The returned view reads the live set, so later registrations show through it.
			return Collections.unmodifiableSet(allItems);
		}
	}

	public int size() {
		synchronized(lock) {
			// Counts distinct lowercased reference names, which can be fewer than allItems when a
			// later item replaced an earlier one under the same key.
			return referenceLowerIndex.size();
		}
	}

	/**
	 * register
	 *
	 * Adds a new object to the indexes
	 * @param item Object
	 * @param displayName String
	 * @param referenceName String
	 * @param id int
	 */
	public void register(Object item, String displayName, String referenceName,
			int id) {
		// Simple validation for the referenceName and displayName.
		if (!FieldRegistry.isDisplayName(displayName)) {
			throw new IllegalArgumentException(
					"the name [" + displayName + "] is not a valid display name" +
					" (" + displayName + "," + referenceName + "," + id + ")");
		}

		if (!FieldRegistry.isReferenceName(referenceName)) {
			throw new IllegalArgumentException("the name [" + referenceName +
					"] is not a valid reference name" +
					" (" + displayName + "," + referenceName + "," + id + ")");
		}

		// All six writes happen under the one lock, so a lookup never sees an item in some indexes
		// but not in others.
		synchronized(lock) {
			this.referenceLowerIndex.put(normalizeKey(referenceName, false), item);
			this.referenceIndex.put(normalizeKey(referenceName, true), item);
			this.displayLowerIndex.put(normalizeKey(displayName, false), item);
			this.displayIndex.put(normalizeKey(displayName, true), item);
			this.idIndex.put(new Integer(id), item);
			this.allItems.add(item);
		}
	}

	public Object findById(int id) {
		Integer key = new Integer(id);
		synchronized(lock) {
			return this.idIndex.get(key);
		}
	}

	public Object findByName(String name) {
		return find(name, true, true, false /* ignore case */);
	}

	public Object find(String name, boolean matchReferenceName,
			boolean matchDisplayName, boolean matchCase) {
		// With both flags set, the name's form decides: System.Title contains a dot and is looked
		// up only by reference name, while Title is looked up only by display name.
		if (matchReferenceName && matchDisplayName) {
			if (FieldRegistry.isReferenceName(name)) {
				return findByReference(name, matchCase);
			} else {
				return findByDisplay(name, matchCase);
			}
		} else if (!matchReferenceName && matchDisplayName) {
			if (FieldRegistry.isDisplayName(name)) {
				return findByDisplay(name, matchCase);
			} else {
				throw new IllegalArgumentException(
						"the name [" + name + "] is not a display name");
			}
		} else if (matchReferenceName && !matchDisplayName) {
			if (FieldRegistry.isReferenceName(name)) {
				return findByReference(name, matchCase);
			} else {
				throw new IllegalArgumentException(
						"the name [" + name + "] is not a reference name");
			}
		}

		// Reached only when both flags are false.
		throw new IllegalArgumentException(
				"matchReferenceName, matchDisplayName, or both must be true");
	}

	private Object findByReference(String name, boolean matchCase) {
		String key = normalizeKey(name, matchCase);
		synchronized(lock) {
			return (matchCase ? referenceIndex : referenceLowerIndex).get(key);
		}
	}

	private Object findByDisplay(String name, boolean matchCase) {
		String key = normalizeKey(name, matchCase);
		synchronized(lock) {
			return (matchCase ? displayIndex : displayLowerIndex).get(key);
		}
	}

	private String normalizeKey(String name, boolean matchCase) {
		// Lowercasing uses the default locale, the same one used when the keys were stored.
		return (matchCase ? name : name.toLowerCase());
	}

	public static boolean isReferenceName(String name) {
		if (name == null) {
			return false;
		}
		// Any dot makes a reference name, so a single dot anywhere is enough.
		return name.indexOf('.') != -1;
	}

	public static boolean isDisplayName(String name) {
		if (name == null) {
			return false;
		}
		// No dot and at least one non-blank character; a name of spaces alone is rejected.
		return name.indexOf('.') == -1 && name.trim().length() > 0;
	}
}
