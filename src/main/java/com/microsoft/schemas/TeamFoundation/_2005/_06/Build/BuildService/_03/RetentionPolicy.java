/*
 * Holds one retention rule, a build-status bit set plus a count to keep, and maps it to and from a
 * single XML element with BuildStatus and NumberToKeep attributes. The status bits are converted
 * to and from names through BuildStatusNull. equals and hashCode work on the same two ints under
 * the instance lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

/**
 * Complex type.
 */
@SuppressWarnings("unchecked")
public class RetentionPolicy
  extends Object
  implements java.io.Serializable {

  private int buildStatus;
  private int numberToKeep;

  // Default empty constructor
  public RetentionPolicy() {
  }

  public RetentionPolicy(
    int buildStatus, int numberToKeep) {
      this.buildStatus = buildStatus;
      this.numberToKeep = numberToKeep;
  }

  public int getBuildStatus() {
    return buildStatus;
  }

  public void setBuildStatus(int buildStatus) {
    this.buildStatus = buildStatus;
  }

  public int getNumberToKeep() {
    return numberToKeep;
  }

  public void setNumberToKeep(int numberToKeep) {
    this.numberToKeep = numberToKeep;
  }
  
    public void toXML(javax.xml.stream.XMLStreamWriter writer, String startTag) throws javax.xml.stream.XMLStreamException {
        writer.writeStartElement(startTag);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "BuildStatus", BuildStatusNull.toStringValues(buildStatus));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "NumberToKeep", numberToKeep);
        writer.writeEndElement();
    }

    public void fromXML(javax.xml.stream.XMLStreamReader reader) throws javax.xml.stream.XMLStreamException {

        // The reader must be on the element's start tag. Attribute names match case-insensitively,
        // unknown attributes are skipped, and absent attributes leave the current values
        // unchanged.
        int len = reader.getAttributeCount();
        for (int i = 0; i < len; i++) {

            String attribute = reader.getAttributeLocalName(i);

            if (attribute.equalsIgnoreCase("buildStatus")) {
                this.buildStatus = BuildStatusNull.fromStringValues(com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
            } else if (attribute.equalsIgnoreCase("numberToKeep")) {
                this.numberToKeep = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
            }
        }

        // The local name is read while the reader is still on this element, so the helper is given
        // this element's tag.
        com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

  /**
   * Records the object under comparison, so a re-entrant equals call returns an identity check
   * rather than recursing.
   */
  private Object __equalsCalc = null;
  synchronized public boolean equals(Object obj) {
    if (!(obj instanceof RetentionPolicy)) return false;
    RetentionPolicy other = (RetentionPolicy) obj;
    if (obj == null) return false;
    if (this == obj) return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true &&
      this.buildStatus == other.getBuildStatus() &&
      this.numberToKeep == other.getNumberToKeep();
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;
  synchronized public int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    // For example, buildStatus 0x3 and numberToKeep 5 hash to 1 + 3 + 5 = 9. Policies with equal
    // fields always produce equal sums.
    _hashCode += getBuildStatus();
    _hashCode += getNumberToKeep();
    __hashCodeCalc = false;
    return _hashCode;
  }

    }
