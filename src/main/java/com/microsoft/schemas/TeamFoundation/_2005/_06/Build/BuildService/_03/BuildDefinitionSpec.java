/*
 * Serializable selector that names build definitions by full path. It is written as an element
 * typed BuildDefinitionSpec with one FullPath attribute and read back from the same shape.
 * BuildDetailSpec embeds one as its DefinitionSpec child, and equality rests on the path alone.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Selects build definitions by full path (\TeamProject\Name, wildcards allowed). Sent as a single
 * attribute, with no child elements.
 */
public class BuildDefinitionSpec
  extends BuildGroupItemSpec
  implements Serializable {

  /**
   * Leaves FullPath null until fromXML or setFullPath fills it.
   */
  public BuildDefinitionSpec() {
  }

  public BuildDefinitionSpec(String fullPath) {
    super(fullPath);
  }

  public void toXML(XMLStreamWriter writer, String parentElementName) throws XMLStreamException {

    writer.writeStartElement(parentElementName);
    // Marks the concrete type so a reader can tell this spec from its base type.
    writer.writeAttribute("xsi", null, "type", "BuildDefinitionSpec");

    XMLStreamWriterHelper.toXMLAttribute(writer, "FullPath", getFullPath());

    writer.writeEndElement();
  }

  /**
   * Reads only the FullPath attribute, case-insensitively, and skips any child content so the
   * reader ends on this element's closing tag.
   */
  public void fromXML(XMLStreamReader reader) throws XMLStreamException {
    int attributeCount = reader.getAttributeCount();
    for (int i = 0; i < attributeCount; i++) {
      if (reader.getAttributeLocalName(i).equalsIgnoreCase("FullPath")) {
        setFullPath(reader.getAttributeValue(i));
      }
    }

    XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
  }

  /**
   * Only another BuildDefinitionSpec can be equal; the path is compared by the base class. The
   * inherited hashCode hashes that same path.
   */
  public boolean equals(Object obj) {
    // instanceof also makes null and other spec types unequal, even when the paths match.
    return (obj instanceof BuildDefinitionSpec) && super.equals(obj);
  }

}
