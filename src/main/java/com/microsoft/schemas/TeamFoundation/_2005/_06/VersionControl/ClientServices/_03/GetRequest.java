/*
 * Pairs an ItemSpec with a VersionSpec and maps the two to and from one XML element with ItemSpec
 * and VersionSpec children. toXML hands each non-null part to that part's own toXML. fromXML walks
 * the children, creates each part and lets it read itself, choosing the VersionSpec subclass from
 * the element's xsi:type attribute. equals and hashCode use per-instance flags to stop re-entrant
 * recursion.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.io.Serializable;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetRequest implements Serializable {

    private ItemSpec itemSpec;
    private VersionSpec versionSpec;

    public GetRequest() {
    }

    public GetRequest(ItemSpec itemSpec, VersionSpec versionSpec) {
        this.itemSpec = itemSpec;
        this.versionSpec = versionSpec;
    }

    public ItemSpec getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(ItemSpec value) {
        this.itemSpec = value;
    }

    public VersionSpec getVersionSpec() {
        return versionSpec;
    }

    public void setVersionSpec(VersionSpec value) {
        this.versionSpec = value;
    }

    /**
     * A null part is left out entirely, so reading the element back leaves that field at its
     * previous value, which is null on a fresh object.
     */
    public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
        writer.writeStartElement(name);

        if (itemSpec != null) {
            itemSpec.toXML(writer, "ItemSpec");
        }

        if (this.versionSpec != null) {
            versionSpec.toXML(writer, "VersionSpec");
        }

        writer.writeEndElement();
    }

    /**
     * Precondition: the reader sits on this element's START_ELEMENT. No attributes are read, and
     * the loop ends on the first END_ELEMENT at this level, which closes this element.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int tag = 0;

        while (true) {
            tag = reader.next();

            if (tag == XMLStreamReader.START_ELEMENT) {
                String name = reader.getLocalName();

                if (name.equalsIgnoreCase("ItemSpec")) {
                    this.itemSpec = new ItemSpec();
                    this.itemSpec.fromXML(reader);
                } else if (name.equalsIgnoreCase("VersionSpec")) {
                    // The subclass to create comes from the xsi:type value, compared
                    // case-insensitively, so "latestversionspec" also yields a LatestVersionSpec,
                    // which then reads its own content.
                    String type = reader.getAttributeValue(null, "xsi:type");

                    if (type.equalsIgnoreCase("LabelVersionSpec")) {
                        this.versionSpec = new LabelVersionSpec();
                    } else if (type.equalsIgnoreCase("LatestVersionSpec")) {
                        this.versionSpec = new LatestVersionSpec();
                    } else if (type.equalsIgnoreCase("WorkspaceVersionSpec")) {
                        this.versionSpec = new WorkspaceVersionSpec();
                    } else if (type.equalsIgnoreCase("DateVersionSpec")) {
                        this.versionSpec = new DateVersionSpec();
                    } else if (type.equalsIgnoreCase("ChangesetVersionSpec")) {
                        this.versionSpec = new ChangesetVersionSpec();
                    }

                    this.versionSpec.fromXML(reader);
                } else {
                    // Unknown children are handed to readUntilElementEnd, so their contents are
                    // not read as parts of this request.
                    XMLStreamReaderHelper.readUntilElementEnd(reader, name);
                }
            }

            if (tag == XMLStreamReader.END_ELEMENT) {
                break;
            }
        }
    }

    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetRequest)) {
            return false;
        }

        GetRequest other = (GetRequest) obj;

        if (obj == null)
            return false;

        if (this == obj)
            return true;

        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }

        __equalsCalc = obj;

        // Each part is compared null-safely using its own equals method.
        boolean flag = ((this.itemSpec == null && other.getItemSpec() == null) || (this.itemSpec != null && this.itemSpec
                .equals(other.getItemSpec())))
                && ((this.versionSpec == null && other.getVersionSpec() == null) || (this.versionSpec != null && this.versionSpec
                        .equals(other.getVersionSpec())));
        __equalsCalc = null;
        return flag;
    }

    private boolean __hashCodeCalc = false;

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null part, so two requests with both parts
        // null both hash to 1.
        int result = 1;
        if (this.getItemSpec() != null) {
            result += this.getItemSpec().hashCode();
        }

        if (this.getVersionSpec() != null) {
            result += this.getVersionSpec().hashCode();
        }
        __hashCodeCalc = false;
        return result;
    }

}
