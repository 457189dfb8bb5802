package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Parses the simple XML format of id ranges and returns lists of ints.
 */
public class IdRangeParser {

	/**
	 * The element passed to the constructor
	 */
	private Element element ;
	
	/**
	 * Create the parser with an element.
	 * @param element the element containing the ranges
	 */
	public IdRangeParser(Element element) {
		this.element = element ;
	}
	
	/**
	 * Parse the format.
	 */
	public int[] parseIds() {
		// Each "id" element at any depth yields either the single id "s" or the inclusive range
		// s..e. For example, s=3 and e=5 yield 3, 4, 5. Elements without "s" are skipped, e < s
		// adds nothing, duplicates are kept, and non-numeric text throws NumberFormatException.
		List ids = new ArrayList() ;
		NodeList elements = element.getElementsByTagName("id") ;
		for (int i = 0; i < elements.getLength(); i++) {
			Element idElement = (Element) elements.item(i) ;
			String sId = idElement.getAttribute("s") ;
			String eId = idElement.getAttribute("e");
			if (sId != null && sId.length() != 0) {
				int startId = Integer.parseInt(sId) ;
				if (eId != null && eId.length() != 0) {
					int endId = Integer.parseInt(eId) ;
					for (int j = startId ; j <= endId; j++) {						
						ids.add(new Integer(j)) ;
					}
				} else {
					ids.add(new Integer(startId)) ;
				}
			}
		}
		int[] result = new int[ids.size()];
		for (int i = 0; i < ids.size(); i++) {
			result[i] = ((Integer) ids.get(i)).intValue() ;
		}
		return result ;
	}
}
