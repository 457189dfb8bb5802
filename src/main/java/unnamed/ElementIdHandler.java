/*
 * Reads an element's numeric ID attribute into a CollectionItem's index and exposes a fixed label.
 */
package unnamed;

import org.w3c.dom.Element;

public class ElementIdHandler implements ElementHandler {

	private CollectionItem target;
	private String label;

	public ElementIdHandler(CollectionItem target, String label) {
		this.target = target;
		this.label = label;
	}

	public void applyId(Element e) {
		// A non-numeric ID attribute throws NumberFormatException and leaves the index unchanged.
		int id = Integer.parseInt(e.getAttribute("ID"));
		target.setIndex(id);
	}

	public String getLabel() {
		return label;
	}

}
