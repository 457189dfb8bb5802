/*
 * Exposes a parent object and a child array for navigating tree-shaped data.
 */
package com.elrotix.core.util;

public interface Hierarchical {

	Object getParent();

	Object[] getChildren();

	boolean hasChildren();
}
