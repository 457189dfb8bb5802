/*
 * Holds a request to change one queued build and maps it to and from XML. toXML writes the four
 * values as attributes of one element, and fromXML reads them back from the reader's current start
 * tag. fields travels as names through QueuedBuildUpdateNull and priority as a QueuePriority
 * instance. equals and hashCode work on the same four values under the instance lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

/**
 * Complex type.
 */
@SuppressWarnings("unchecked")
public class QueuedBuildUpdateOptions
  extends Object
  implements java.io.Serializable {

  private int queueId;
  /**
   * This is a bit set in the QueuedBuildUpdateNull encoding (None 0x1, Priority 0x2, Postponed
   * 0x4), not a count.
   */
  private int fields;
  private QueuePriority priority;
  private boolean postponed;

  // Default empty constructor
  public QueuedBuildUpdateOptions() {
  }

  public QueuedBuildUpdateOptions(
    int queueId, int fields, QueuePriority priority,
    boolean postponed) {
      this.queueId = queueId;
      this.fields = fields;
      this.priority = priority;
      this.postponed = postponed;
  }

  public int getQueueId() {
    return queueId;
  }

  public void setQueueId(int queueId) {
    this.queueId = queueId;
  }

  public int getFields() {
    return fields;
  }

  public void setFields(int fields) {
    this.fields = fields;
  }

  public QueuePriority getPriority() {
    return priority;
  }

  public void setPriority(QueuePriority priority) {
    this.priority = priority;
  }

  public boolean isPostponed() {
    return postponed;
  }

  public void setPostponed(boolean postponed) {
    this.postponed = postponed;
  }
  
    public void toXML(javax.xml.stream.XMLStreamWriter writer, String startTag) throws javax.xml.stream.XMLStreamException {
        writer.writeStartElement(startTag);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "QueueId", queueId);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "Fields", QueuedBuildUpdateNull.toStringValues(fields));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.enumToXMLAttribute(writer, "Priority", priority);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "Postponed", postponed);
        writer.writeEndElement();
    }

    public void fromXML(javax.xml.stream.XMLStreamReader reader) throws javax.xml.stream.XMLStreamException {

        // getAttributeCount is only valid while the reader sits on a start tag, so the caller must
        // position the reader there before calling.
        int len = reader.getAttributeCount();
        for (int i = 0; i < len; i++) {

            String attribute = reader.getAttributeLocalName(i);

            // Attribute names match case-insensitively and unknown attributes are ignored. An
            // absent attribute leaves its field at its previous value.
            if (attribute.equalsIgnoreCase("queueId")) {
                this.queueId = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXMLAttribute(reader.getAttributeValue(i));
            } else if (attribute.equalsIgnoreCase("fields")) {
                this.fields = QueuedBuildUpdateNull.fromStringValues(com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
            } else if (attribute.equalsIgnoreCase("priority")) {
                // Unlike the other attributes, an unrecognized priority string raises
                // IllegalArgumentException from QueuePriority.fromValue.
                this.priority = QueuePriority.fromValue(reader.getAttributeValue(i));
            } else if (attribute.equalsIgnoreCase("postponed")) {
                this.postponed = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
            }
        }

        // The local name is read here, before the reader moves on, so the helper receives this
        // element's own name.
        com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(reader, reader.getLocalName());
    }

  /**
   * Holds the object being compared while equals runs. A re-entrant call during that comparison
   * falls back to an identity check against it instead of recursing.
   */
  private Object __equalsCalc = null;
  synchronized public boolean equals(Object obj) {
    if (!(obj instanceof QueuedBuildUpdateOptions)) return false;
    QueuedBuildUpdateOptions other = (QueuedBuildUpdateOptions) obj;
    if (obj == null) return false;
    if (this == obj) return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    _equals = true &&
      this.queueId == other.getQueueId() &&
      this.fields == other.getFields() &&
      ((this.priority==null && other.getPriority()==null) || 
       (this.priority!=null &&
        this.priority.equals(other.getPriority()))) &&
      this.postponed == other.isPostponed();
    __equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;
  synchronized public int hashCode() {
    // A re-entrant call made while this hash is being computed returns 0 instead of recursing.
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    int _hashCode = 1;
    // The hash is a sum with int wraparound. For example, queueId 5, fields 0x2, no priority and
    // not postponed give 1 + 5 + 2 + 1237 = 1245, since Boolean.FALSE hashes to 1237.
    _hashCode += getQueueId();
    _hashCode += getFields();
    if (getPriority() != null) {
      _hashCode += getPriority().hashCode();
    }
    _hashCode += (isPostponed() ? Boolean.TRUE : Boolean.FALSE).hashCode();
    __hashCodeCalc = false;
    return _hashCode;
  }

    }
