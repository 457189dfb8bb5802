/*
 * Collects the values of one UpdateBuilds change and writes them as attributes of a single
 * element. Strings are written as they are, the two int masks become name lists through
 * BuildUpdateNull and BuildStatusNull, the phase statuses are written as enumeration values and
 * keepForever as a boolean. equals and hashCode cover every field, and each is guarded against
 * re-entry by a per-instance marker and the instance lock.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

/**
 * The changes UpdateBuilds applies to one build, identified by its URI. Only the values whose
 * BuildUpdateNull flag is set in fields are meant to be applied. Only ever sent, so there is no
 * fromXML.
 */
public class BuildUpdateOptions
  extends Object
  implements java.io.Serializable {

  /**
   * Written as the Uri attribute and compared like every other field, so two options for the same
   * build that hold different values are unequal.
   */
  private String uri;
  /**
   * Bit mask of BuildUpdateNull flags, written as a list of names in XML.
   */
  private int fields;
  private String buildNumber;
  private String dropLocation;
  private String labelName;
  private String logLocation;
  /**
   * Bit mask of BuildStatusNull flags, written as a list of names in XML.
   */
  private int status;
  private String quality;
  /**
   * Compared by identity through BuildPhaseStatus.equals, which works because its instances are
   * registered singletons.
   */
  private BuildPhaseStatus compilationStatus;
  private BuildPhaseStatus testStatus;
  /**
   * A primitive, so unlike the strings it cannot be null and defaults to false. Whether it is
   * applied is left to fields.
   */
  private boolean keepForever;
  private String sourceGetVersion;

  // Default empty constructor
  public BuildUpdateOptions() {
  }

  /**
   * Stores each argument without checking it, so a mask whose bits name values that were left null
   * is accepted as it is.
   */
  public BuildUpdateOptions(
    String uri, int fields, String buildNumber, String dropLocation,
    String labelName, String logLocation, int status, String quality,
    BuildPhaseStatus compilationStatus, BuildPhaseStatus testStatus,
    boolean keepForever, String sourceGetVersion) {
      this.uri = uri;
      this.fields = fields;
      this.buildNumber = buildNumber;
      this.dropLocation = dropLocation;
      this.labelName = labelName;
      this.logLocation = logLocation;
      this.status = status;
      this.quality = quality;
      this.compilationStatus = compilationStatus;
      this.testStatus = testStatus;
      this.keepForever = keepForever;
      this.sourceGetVersion = sourceGetVersion;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public int getFields() {
    return fields;
  }

  public void setFields(int fields) {
    this.fields = fields;
  }

  public String getBuildNumber() {
    return buildNumber;
  }

  public void setBuildNumber(String buildNumber) {
    this.buildNumber = buildNumber;
  }

  public String getDropLocation() {
    return dropLocation;
  }

  public void setDropLocation(String dropLocation) {
    this.dropLocation = dropLocation;
  }

  public String getLabelName() {
    return labelName;
  }

  public void setLabelName(String labelName) {
    this.labelName = labelName;
  }

  public String getLogLocation() {
    return logLocation;
  }

  public void setLogLocation(String logLocation) {
    this.logLocation = logLocation;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getQuality() {
    return quality;
  }

  public void setQuality(String quality) {
    this.quality = quality;
  }

  public BuildPhaseStatus getCompilationStatus() {
    return compilationStatus;
  }

  public void setCompilationStatus(BuildPhaseStatus compilationStatus) {
    this.compilationStatus = compilationStatus;
  }

  public BuildPhaseStatus getTestStatus() {
    return testStatus;
  }

  public void setTestStatus(BuildPhaseStatus testStatus) {
    this.testStatus = testStatus;
  }

  public boolean isKeepForever() {
    return keepForever;
  }

  public void setKeepForever(boolean keepForever) {
    this.keepForever = keepForever;
  }

  public String getSourceGetVersion() {
    return sourceGetVersion;
  }

  public void setSourceGetVersion(String sourceGetVersion) {
    this.sourceGetVersion = sourceGetVersion;
  }

    /**
     * Writes one element named startTag whose content is attributes only, in a fixed order, with
     * no child elements. The writer must be at a point where an element may start.
     */
    public void toXML(javax.xml.stream.XMLStreamWriter writer, String startTag) throws javax.xml.stream.XMLStreamException {
        writer.writeStartElement(startTag);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "Uri", uri);
        // The mask is written as flag names, not as its number.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "Fields", BuildUpdateNull.toStringValues(fields));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "BuildNumber", buildNumber);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "DropLocation", dropLocation);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "LabelName", labelName);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "LogLocation", logLocation);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "Status", BuildStatusNull.toStringValues(status));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "Quality", quality);
        // The phase statuses go through the enumeration helper, which is given the
        // BuildPhaseStatus object itself.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.enumToXMLAttribute(writer, "CompilationStatus", compilationStatus);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.enumToXMLAttribute(writer, "TestStatus", testStatus);
        // keepForever is passed to the writer even when fields does not mark it.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "KeepForever", keepForever);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "SourceGetVersion", sourceGetVersion);
        writer.writeEndElement();
    }

  /**
   * Holds the object being compared while a comparison is in progress; a re-entered equals falls
   * back to identity with it.
   */
  private Object __equalsCalc = null;
  /**
   * Locks the instance, so calls to equals and hashCode on one object from several threads run one
   * at a time.
   */
  synchronized public boolean equals(Object obj) {
    // The class test comes first, so null and objects of other types give false before the
    // identity test or the guard is reached.
    if (!(obj instanceof BuildUpdateOptions)) return false;
    BuildUpdateOptions other = (BuildUpdateOptions) obj;
    if (this == obj) return true;
    if (__equalsCalc != null) {
      return (__equalsCalc == obj);
    }
    __equalsCalc = obj;
    boolean _equals;
    // Strings and statuses match when both are null or when they are equal; the ints and the
    // boolean must be identical. The leading true only starts the chain of conjunctions.
    _equals = true &&
      ((this.uri==null && other.getUri()==null) ||
       (this.uri!=null && this.uri.equals(other.getUri()))) &&
      this.fields == other.getFields() &&
      ((this.buildNumber==null && other.getBuildNumber()==null) ||
       (this.buildNumber!=null && this.buildNumber.equals(other.getBuildNumber()))) &&
      ((this.dropLocation==null && other.getDropLocation()==null) ||
       (this.dropLocation!=null && this.dropLocation.equals(other.getDropLocation()))) &&
      ((this.labelName==null && other.getLabelName()==null) ||
       (this.labelName!=null && this.labelName.equals(other.getLabelName()))) &&
      ((this.logLocation==null && other.getLogLocation()==null) ||
       (this.logLocation!=null && this.logLocation.equals(other.getLogLocation()))) &&
      this.status == other.getStatus() &&
      ((this.quality==null && other.getQuality()==null) ||
       (this.quality!=null && this.quality.equals(other.getQuality()))) &&
      ((this.compilationStatus==null && other.getCompilationStatus()==null) ||
       (this.compilationStatus!=null && this.compilationStatus.equals(other.getCompilationStatus()))) &&
      ((this.testStatus==null && other.getTestStatus()==null) ||
       (this.testStatus!=null && this.testStatus.equals(other.getTestStatus()))) &&
      this.keepForever == other.isKeepForever() &&
      ((this.sourceGetVersion==null && other.getSourceGetVersion()==null) ||
       (this.sourceGetVersion!=null && this.sourceGetVersion.equals(other.getSourceGetVersion())));
    // Reset so the next comparison examines the fields instead of answering by identity.
    __equalsCalc = null;
    return _equals;
  }

  /**
   * Set while hashCode runs, so a nested call on the same instance returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;
  synchronized public int hashCode() {
    if (__hashCodeCalc) {
      return 0;
    }
    __hashCodeCalc = true;
    // Sums a start value of 1, the hash of each non-null field and the two masks as raw ints. The
    // int addition wraps on overflow.
    int _hashCode = 1;
    if (getUri() != null) {
      _hashCode += getUri().hashCode();
    }
    _hashCode += getFields();
    if (getBuildNumber() != null) {
      _hashCode += getBuildNumber().hashCode();
    }
    if (getDropLocation() != null) {
      _hashCode += getDropLocation().hashCode();
    }
    if (getLabelName() != null) {
      _hashCode += getLabelName().hashCode();
    }
    if (getLogLocation() != null) {
      _hashCode += getLogLocation().hashCode();
    }
    _hashCode += getStatus();
    if (getQuality() != null) {
      _hashCode += getQuality().hashCode();
    }
    if (getCompilationStatus() != null) {
      _hashCode += getCompilationStatus().hashCode();
    }
    if (getTestStatus() != null) {
      _hashCode += getTestStatus().hashCode();
    }
    // Boolean hashes are 1231 for true and 1237 for false. A default instance, with every string
    // and status null and both masks 0, therefore hashes to 1 + 1237 = 1238.
    _hashCode += (isKeepForever() ? Boolean.TRUE : Boolean.FALSE).hashCode();
    if (getSourceGetVersion() != null) {
      _hashCode += getSourceGetVersion().hashCode();
    }
    __hashCodeCalc = false;
    return _hashCode;
  }

    }
