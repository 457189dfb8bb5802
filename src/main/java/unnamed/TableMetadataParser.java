/*
 * Reads one metadata table element into an ItemCollector. It checks that the element is named
 * table and records its name. It registers each column's name and type from the single columns
 * element, then turns each r element under rows into an array of values. parseColumns sets the
 * column count that sizes every row array, so it must run before parseRows, and the instance keeps
 * that state between the two passes.
 */
package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableMetadataParser {

	private String tableName;
	private int columnCount;

	public ItemCollector parseTable(Element tableElement,
			ItemCollector collector) {
		collector.clear();

		String localName = tableElement.getLocalName();
		if (!"table".equals(localName))
			throw new java.lang.IllegalArgumentException(
					"the given MessageElement has a name of [" + localName
							+ "], not \"table\"");

		this.tableName = tableElement.getAttribute("name");

		if (this.tableName == null)
			throw new WorkItemErrorException(
					"the metadata table did not have a name");

		collector.add(this.tableName);

		parseColumns(tableElement, collector);
		collector.reset();
		parseRows(tableElement, collector);

		collector.commit();
		return collector;
	}

	private void parseColumns(Element tableElement, ItemCollector collector) {
		this.columnCount = 0;

		NodeList columnElements = getChildElements(getSingleChild(tableElement,
				"columns"), "c");

		for (int i = 0, len = columnElements.getLength(); i < len; i++) {
			parseColumn((Element) columnElements.item(i),
					collector);
		}
	}

	private void parseColumn(Element columnElement, ItemCollector collector) {
		String name = getElementText(getSingleChild(columnElement,
				"n"), true);
		String type = getElementText(getSingleChild(columnElement,
				"t"), true);

		collector.addMapping(name, type);
		this.columnCount++;
	}

	private void parseRows(Element tableElement, ItemCollector collector) {
		Element rowsElement = getSingleChild(tableElement, "rows");
		NodeList rowElements = getChildElements(rowsElement, "r");

		for (int i = 0, len = rowElements.getLength(); i < len; i++) {
			parseRow((Element) rowElements.item(i), collector);
		}
	}

	private void parseRow(Element rowElement, ItemCollector collector) {
		// One slot per column; slots that no field reaches stay null.
		String[] values = new String[columnCount];

		int index = 0;
		NodeList fieldElements = getChildElements(rowElement, "f");
		for (int i = 0, len = fieldElements.getLength(); i < len; i++) {
			Element fieldElement = (Element) fieldElements.item(i);
			String fieldIndexStr = fieldElement.getAttribute("k");
			// A k attribute gives the zero-based slot of this field, and any skipped slots are set
			// to null: fields with k=0 then k=3 leave slots 1 and 2 null. A k lower than the
			// current slot is not honoured, and the value goes into the next slot instead. A
			// non-numeric k throws NumberFormatException, and a k or field count beyond the
			// columns throws ArrayIndexOutOfBoundsException.
			if (fieldIndexStr != null && fieldIndexStr.length() > 0) {
				try {
					int fieldIndex = Integer.parseInt(fieldIndexStr);
					while (index < fieldIndex)
						values[index++] = null;
				} catch (NumberFormatException e) {
					throw e;
				}
			}

			String value = getElementText(fieldElement, false);
			values[index++] = value;
		}

		collector.addAll(values);
	}

	/**
	 * getElementsByTagName matches descendants at any depth, not only direct children, so nested
	 * elements with the same name are counted too.
	 */
	private NodeList getChildElements(Element element, String childElementName) {
		return element.getElementsByTagName(childElementName);
	}

	private Element getSingleChild(Element parentElement, String childName) {
		NodeList children = getChildElements(parentElement, childName);
		// Exactly one match is required; zero or several throw, with the table name in the
		// message.
		if (children.getLength() != 1)
			throw new WorkItemErrorException("metadata table \"" + tableName
					+ "\": unexpected number of \"" + childName
					+ "\" elements: " + children.getLength());
		return (Element) children.item(0);
	}

	/**
	 * Only the first child is examined. If it is missing or not a text node, a required element
	 * throws and an optional one returns null. Text split across several nodes returns only its
	 * first piece.
	 */
	public String getElementText(Element element, boolean required) {
		Node childNode = element.getFirstChild();
		if (childNode == null) {
			if (required)
				throw new WorkItemErrorException("expected the element ["
						+ element.getNodeName() + "] to have a child node");
			else
				return null;
		}

		if (childNode.getNodeType() != Node.TEXT_NODE) {
			if (required)
				throw new WorkItemErrorException("expected the element ["
						+ element.getNodeName() + "] to have a child text node");
			else
				return null;
		}

		String nodeValue = childNode.getNodeValue();
		if (nodeValue == null && required)
			throw new WorkItemErrorException("expected the element ["
					+ element.getNodeName() + "] to have text child node");

		return nodeValue;
	}
}
