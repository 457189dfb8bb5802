/*
 * A handler reads one answered element through applyId, and getLabel tells which element that is.
 */
package unnamed;

import org.w3c.dom.Element;

/**
 * Reads what the server answered for one element of an update package, such as the id given to
 * a new link or attachment. The label names the element of the answer it reads.
 */
public interface ElementHandler {

    void applyId(Element e);

    String getLabel();
}
