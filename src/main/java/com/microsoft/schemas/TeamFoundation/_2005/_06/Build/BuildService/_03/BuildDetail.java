/*
 * Holds one build's details as a mutable, serializable value object and converts it to and from
 * XML through StAX. toXML writes a wrapper element whose attributes carry the scalar fields, then
 * a CommandLineArguments child and an optional Information child listing BuildInformationNode
 * entries. fromXML reads the same shape back: first the attributes of the current start tag, then
 * the child elements. The integer status travels as bitfield text through BuildStatusNull, and the
 * two phase statuses travel through BuildPhaseStatus. equals and hashCode cover every field, and
 * each uses a per-instance flag so that a re-entrant call during the same computation ends early
 * instead of recursing.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03;

import javax.xml.stream.XMLStreamReader;

/**
 * Every field has a public setter and none is validated, so any reference field may be null when
 * toXML, equals or hashCode runs.
 */
public class BuildDetail
    implements java.io.Serializable {

    /**
     * Unlike the other string fields, this one is carried as a child element rather than an
     * attribute, so fromXML reads it with getElementText instead of from the attribute list.
     */
    private java.lang.String commandLineArguments;

    /**
     * Child nodes of the build. A null or empty array means toXML writes no Information element,
     * and fromXML replaces this array with a new one whenever it meets an Information element.
     */
    private com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode[] information;

    private java.lang.String uri;

    private java.lang.String buildNumber;

    private java.lang.String buildDefinitionUri;

    /**
     * Calendar timestamps become attribute text through the helper's toXMLAttribute overload and
     * are parsed back by calendarFromXMLAttribute; finishTime, configurationFolderGetTime and
     * lastChangedOn follow the same path.
     */
    private java.util.Calendar startTime;

    private java.util.Calendar finishTime;

    /**
     * Bitfield kept as a plain int. On the wire it becomes text via BuildStatusNull.toStringValues
     * and comes back via BuildStatusNull.fromStringValues, while equals and hashCode use the raw
     * number.
     */
    private int status;

    private java.lang.String quality;

    /**
     * Written with enumToXMLAttribute and read back with BuildPhaseStatus.fromValue from the
     * attribute text; testStatus takes the same route.
     */
    private com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus compilationStatus;

    private com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus testStatus;

    private java.lang.String dropLocation;

    private java.lang.String logLocation;

    private java.lang.String buildAgentUri;

    private java.lang.String configurationFolderUri;

    private java.util.Calendar configurationFolderGetTime;

    private java.lang.String sourceGetVersion;

    private java.lang.String requestedFor;

    private java.lang.String requestedBy;

    private java.util.Calendar lastChangedOn;

    private java.lang.String lastChangedBy;

    /**
     * Primitive, so it stays false on a fresh instance when fromXML finds no keepForever
     * attribute.
     */
    private boolean keepForever;

    private java.lang.String labelName;

    /**
     * Leaves every reference field null, status 0 and keepForever false, which is the starting
     * state fromXML fills in when used on a new instance.
     */
    public BuildDetail() {
    }

    /**
     * Assigns each argument directly. The information array and the Calendar objects are kept by
     * reference, so changes the caller later makes through its own references show up here and in
     * toXML, equals and hashCode.
     */
    public BuildDetail(java.lang.String commandLineArguments, com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode[] information, java.lang.String uri, java.lang.String buildNumber, java.lang.String buildDefinitionUri, java.util.Calendar startTime, java.util.Calendar finishTime, int status, java.lang.String quality, com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus compilationStatus, com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus testStatus, java.lang.String dropLocation, java.lang.String logLocation, java.lang.String buildAgentUri, java.lang.String configurationFolderUri, java.util.Calendar configurationFolderGetTime, java.lang.String sourceGetVersion, java.lang.String requestedFor, java.lang.String requestedBy, java.util.Calendar lastChangedOn, java.lang.String lastChangedBy, boolean keepForever, java.lang.String labelName) {
        this.commandLineArguments = commandLineArguments;
        this.information = information;
        this.uri = uri;
        this.buildNumber = buildNumber;
        this.buildDefinitionUri = buildDefinitionUri;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.status = status;
        this.quality = quality;
        this.compilationStatus = compilationStatus;
        this.testStatus = testStatus;
        this.dropLocation = dropLocation;
        this.logLocation = logLocation;
        this.buildAgentUri = buildAgentUri;
        this.configurationFolderUri = configurationFolderUri;
        this.configurationFolderGetTime = configurationFolderGetTime;
        this.sourceGetVersion = sourceGetVersion;
        this.requestedFor = requestedFor;
        this.requestedBy = requestedBy;
        this.lastChangedOn = lastChangedOn;
        this.lastChangedBy = lastChangedBy;
        this.keepForever = keepForever;
        this.labelName = labelName;
    }

    /**
     * Gets the commandLineArguments value for this BuildDetail.
     * 
     * @return commandLineArguments
     */
    public java.lang.String getCommandLineArguments() {
        return commandLineArguments;
    }

    /**
     * Sets the commandLineArguments value for this BuildDetail.
     * 
     * @param commandLineArguments
     */
    public void setCommandLineArguments(java.lang.String commandLineArguments) {
        this.commandLineArguments = commandLineArguments;
    }

    /**
     * Gets the information value for this BuildDetail.
     * 
     * @return information
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode[] getInformation() {
        // Returns the stored array itself, so writing into it changes this object's state.
        return information;
    }

    /**
     * Sets the information value for this BuildDetail.
     * 
     * @param information
     */
    public void setInformation(com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode[] information) {
        // Keeps the caller's array rather than a copy; null is accepted and means no Information
        // element is written.
        this.information = information;
    }

    /**
     * Gets the uri value for this BuildDetail.
     * 
     * @return uri
     */
    public java.lang.String getUri() {
        return uri;
    }

    /**
     * Sets the uri value for this BuildDetail.
     * 
     * @param uri
     */
    public void setUri(java.lang.String uri) {
        this.uri = uri;
    }

    /**
     * Gets the buildNumber value for this BuildDetail.
     * 
     * @return buildNumber
     */
    public java.lang.String getBuildNumber() {
        return buildNumber;
    }

    /**
     * Sets the buildNumber value for this BuildDetail.
     * 
     * @param buildNumber
     */
    public void setBuildNumber(java.lang.String buildNumber) {
        this.buildNumber = buildNumber;
    }

    /**
     * Gets the buildDefinitionUri value for this BuildDetail.
     * 
     * @return buildDefinitionUri
     */
    public java.lang.String getBuildDefinitionUri() {
        return buildDefinitionUri;
    }

    /**
     * Sets the buildDefinitionUri value for this BuildDetail.
     * 
     * @param buildDefinitionUri
     */
    public void setBuildDefinitionUri(java.lang.String buildDefinitionUri) {
        this.buildDefinitionUri = buildDefinitionUri;
    }

    /**
     * Gets the startTime value for this BuildDetail.
     * 
     * @return startTime
     */
    public java.util.Calendar getStartTime() {
        return startTime;
    }

    /**
     * Sets the startTime value for this BuildDetail.
     * 
     * @param startTime
     */
    public void setStartTime(java.util.Calendar startTime) {
        this.startTime = startTime;
    }

    /**
     * Gets the finishTime value for this BuildDetail.
     * 
     * @return finishTime
     */
    public java.util.Calendar getFinishTime() {
        return finishTime;
    }

    /**
     * Sets the finishTime value for this BuildDetail.
     * 
     * @param finishTime
     */
    public void setFinishTime(java.util.Calendar finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Gets the status value for this BuildDetail.
     * 
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the status value for this BuildDetail.
     * 
     * @param status
     */
    public void setStatus(int status) {
        // The value is stored unchecked; it is turned into attribute text only when toXML calls
        // BuildStatusNull.toStringValues.
        this.status = status;
    }

    /**
     * Gets the quality value for this BuildDetail.
     * 
     * @return quality
     */
    public java.lang.String getQuality() {
        return quality;
    }

    /**
     * Sets the quality value for this BuildDetail.
     * 
     * @param quality
     */
    public void setQuality(java.lang.String quality) {
        this.quality = quality;
    }

    /**
     * Gets the compilationStatus value for this BuildDetail.
     * 
     * @return compilationStatus
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus getCompilationStatus() {
        return compilationStatus;
    }

    /**
     * Sets the compilationStatus value for this BuildDetail.
     * 
     * @param compilationStatus
     */
    public void setCompilationStatus(com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus compilationStatus) {
        this.compilationStatus = compilationStatus;
    }

    /**
     * Gets the testStatus value for this BuildDetail.
     * 
     * @return testStatus
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus getTestStatus() {
        return testStatus;
    }

    /**
     * Sets the testStatus value for this BuildDetail.
     * 
     * @param testStatus
     */
    public void setTestStatus(com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildPhaseStatus testStatus) {
        this.testStatus = testStatus;
    }

    /**
     * Gets the dropLocation value for this BuildDetail.
     * 
     * @return dropLocation
     */
    public java.lang.String getDropLocation() {
        return dropLocation;
    }

    /**
     * Sets the dropLocation value for this BuildDetail.
     * 
     * @param dropLocation
     */
    public void setDropLocation(java.lang.String dropLocation) {
        this.dropLocation = dropLocation;
    }

    /**
     * Gets the logLocation value for this BuildDetail.
     * 
     * @return logLocation
     */
    public java.lang.String getLogLocation() {
        return logLocation;
    }

    /**
     * Sets the logLocation value for this BuildDetail.
     * 
     * @param logLocation
     */
    public void setLogLocation(java.lang.String logLocation) {
        this.logLocation = logLocation;
    }

    /**
     * Gets the buildAgentUri value for this BuildDetail.
     * 
     * @return buildAgentUri
     */
    public java.lang.String getBuildAgentUri() {
        return buildAgentUri;
    }

    /**
     * Sets the buildAgentUri value for this BuildDetail.
     * 
     * @param buildAgentUri
     */
    public void setBuildAgentUri(java.lang.String buildAgentUri) {
        this.buildAgentUri = buildAgentUri;
    }

    /**
     * Gets the configurationFolderUri value for this BuildDetail.
     * 
     * @return configurationFolderUri
     */
    public java.lang.String getConfigurationFolderUri() {
        return configurationFolderUri;
    }

    /**
     * Sets the configurationFolderUri value for this BuildDetail.
     * 
     * @param configurationFolderUri
     */
    public void setConfigurationFolderUri(java.lang.String configurationFolderUri) {
        this.configurationFolderUri = configurationFolderUri;
    }

    /**
     * Gets the configurationFolderGetTime value for this BuildDetail.
     * 
     * @return configurationFolderGetTime
     */
    public java.util.Calendar getConfigurationFolderGetTime() {
        return configurationFolderGetTime;
    }

    /**
     * Sets the configurationFolderGetTime value for this BuildDetail.
     * 
     * @param configurationFolderGetTime
     */
    public void setConfigurationFolderGetTime(java.util.Calendar configurationFolderGetTime) {
        this.configurationFolderGetTime = configurationFolderGetTime;
    }

    /**
     * Gets the sourceGetVersion value for this BuildDetail.
     * 
     * @return sourceGetVersion
     */
    public java.lang.String getSourceGetVersion() {
        return sourceGetVersion;
    }

    /**
     * Sets the sourceGetVersion value for this BuildDetail.
     * 
     * @param sourceGetVersion
     */
    public void setSourceGetVersion(java.lang.String sourceGetVersion) {
        this.sourceGetVersion = sourceGetVersion;
    }

    /**
     * Gets the requestedFor value for this BuildDetail.
     * 
     * @return requestedFor
     */
    public java.lang.String getRequestedFor() {
        return requestedFor;
    }

    /**
     * Sets the requestedFor value for this BuildDetail.
     * 
     * @param requestedFor
     */
    public void setRequestedFor(java.lang.String requestedFor) {
        this.requestedFor = requestedFor;
    }

    /**
     * Gets the requestedBy value for this BuildDetail.
     * 
     * @return requestedBy
     */
    public java.lang.String getRequestedBy() {
        return requestedBy;
    }

    /**
     * Sets the requestedBy value for this BuildDetail.
     * 
     * @param requestedBy
     */
    public void setRequestedBy(java.lang.String requestedBy) {
        this.requestedBy = requestedBy;
    }

    /**
     * Gets the lastChangedOn value for this BuildDetail.
     * 
     * @return lastChangedOn
     */
    public java.util.Calendar getLastChangedOn() {
        return lastChangedOn;
    }

    /**
     * Sets the lastChangedOn value for this BuildDetail.
     * 
     * @param lastChangedOn
     */
    public void setLastChangedOn(java.util.Calendar lastChangedOn) {
        this.lastChangedOn = lastChangedOn;
    }

    /**
     * Gets the lastChangedBy value for this BuildDetail.
     * 
     * @return lastChangedBy
     */
    public java.lang.String getLastChangedBy() {
        return lastChangedBy;
    }

    /**
     * Sets the lastChangedBy value for this BuildDetail.
     * 
     * @param lastChangedBy
     */
    public void setLastChangedBy(java.lang.String lastChangedBy) {
        this.lastChangedBy = lastChangedBy;
    }

    /**
     * Gets the keepForever value for this BuildDetail.
     * 
     * @return keepForever
     */
    public boolean isKeepForever() {
        // Uses the boolean "is" accessor form; equals and hashCode read the flag through this
        // method rather than the field.
        return keepForever;
    }

    /**
     * Sets the keepForever value for this BuildDetail.
     * 
     * @param keepForever
     */
    public void setKeepForever(boolean keepForever) {
        this.keepForever = keepForever;
    }

    /**
     * Gets the labelName value for this BuildDetail.
     * 
     * @return labelName
     */
    public java.lang.String getLabelName() {
        return labelName;
    }

    /**
     * Sets the labelName value for this BuildDetail.
     * 
     * @param labelName
     */
    public void setLabelName(java.lang.String labelName) {
        this.labelName = labelName;
    }

    /**
     * Writes this object as one element named by the caller, so the same type can appear under
     * different tags. The writer must be at a point where a start element is allowed, and the
     * element is closed again before returning.
     */
    public void toXML (javax.xml.stream.XMLStreamWriter writer, java.lang.String wrapperElementName) throws javax.xml.stream.XMLStreamException{
        writer.writeStartElement(wrapperElementName);
        // All attributes are written before any child content, because a StAX writer accepts
        // attributes only directly after writeStartElement. Moving an attribute call below the
        // CommandLineArguments write would break that.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "Uri", this.uri);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "BuildNumber", this.buildNumber);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "BuildDefinitionUri", this.buildDefinitionUri);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "StartTime", (this.startTime));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "FinishTime", (this.finishTime));
        // The int bitfield is first turned into string values by BuildStatusNull and then written
        // as one attribute by the bitfield helper.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.bitfieldEnumToXMLAttribute(writer, "Status", (com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildStatusNull.toStringValues(this.status)));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "Quality", this.quality);
        // Phase statuses go through the enum overload of the helper instead of the plain string
        // one.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.enumToXMLAttribute(writer, "CompilationStatus", this.compilationStatus);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.enumToXMLAttribute(writer, "TestStatus", this.testStatus);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "DropLocation", this.dropLocation);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "LogLocation", this.logLocation);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "BuildAgentUri", this.buildAgentUri);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "ConfigurationFolderUri", this.configurationFolderUri);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "ConfigurationFolderGetTime", (this.configurationFolderGetTime));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "SourceGetVersion", this.sourceGetVersion);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "RequestedFor", this.requestedFor);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "RequestedBy", this.requestedBy);
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "LastChangedOn", (this.lastChangedOn));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "LastChangedBy", this.lastChangedBy);
        // The primitive boolean goes through its own toXMLAttribute overload, so it is written
        // whatever its value.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "KeepForever", (this.keepForever));
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXMLAttribute(writer, "LabelName", this.labelName);
        // Command-line arguments are emitted as a child element, after all attributes and before
        // Information.
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML(writer, "CommandLineArguments", this.commandLineArguments);
        // A null or zero-length array writes nothing. A fresh instance reading the output
        // therefore keeps information null, so an empty array comes back as null rather than as an
        // empty array.
        if (information != null && information.length > 0) {
            writer.writeStartElement("Information");
            int len = information.length;
            for (int i = 0; i < len; i++) {
                // Null entries are skipped. For example, an array of node, null, node is written
                // as two BuildInformationNode children and is read back as a length-2 array.
                if (information[i] != null) {
                    information[i].toXML(writer, "BuildInformationNode");
                }
            }
            writer.writeEndElement();
        }
        // Closes the wrapper element opened at the start of this method.
        writer.writeEndElement();
    }

    /**
     * Precondition: the reader is on this object's start tag, because attributes are taken from
     * the current event before the reader moves. On return the reader sits on the matching end
     * tag. Fields that have no matching attribute or child keep their current values.
     */
    public void fromXML (javax.xml.stream.XMLStreamReader reader) throws javax.xml.stream.XMLStreamException{
        int cnt = reader.getAttributeCount();
        // Walks the attributes by index. Names that differ only in case, such as Uri and uri, are
        // both legal XML, and the later one overwrites the earlier.
        for (int i = 0; i < cnt; i++) {
            String name = reader.getAttributeLocalName(i);
            // Attribute names are matched without regard to case, and attributes with any other
            // name are ignored.
            if (name.equalsIgnoreCase("uri")) {
                this.uri = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("buildNumber")) {
                this.buildNumber = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("buildDefinitionUri")) {
                this.buildDefinitionUri = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("startTime")) {
                this.startTime = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("finishTime")) {
                this.finishTime = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("status")) {
                // Reverses the encoding in toXML: the helper splits the attribute text into
                // values, and BuildStatusNull folds them back into the int bitfield.
                this.status = BuildStatusNull.fromStringValues(com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.bitfieldEnumFromXMLAttribute(reader.getAttributeValue(i)));
            } else if (name.equalsIgnoreCase("quality")) {
                this.quality = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("compilationStatus")) {
                // Enum text is mapped back through BuildPhaseStatus.fromValue; testStatus below
                // does the same.
                this.compilationStatus = BuildPhaseStatus.fromValue(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("testStatus")) {
                this.testStatus = BuildPhaseStatus.fromValue(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("dropLocation")) {
                this.dropLocation = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("logLocation")) {
                this.logLocation = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("buildAgentUri")) {
                this.buildAgentUri = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("configurationFolderUri")) {
                this.configurationFolderUri = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("configurationFolderGetTime")) {
                this.configurationFolderGetTime = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("sourceGetVersion")) {
                this.sourceGetVersion = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("requestedFor")) {
                this.requestedFor = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("requestedBy")) {
                this.requestedBy = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("lastChangedOn")) {
                this.lastChangedOn = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.calendarFromXMLAttribute(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("lastChangedBy")) {
                this.lastChangedBy = reader.getAttributeValue(i);
            } else if (name.equalsIgnoreCase("keepForever")) {
                // The boolean is parsed by the helper from the attribute text.
                this.keepForever = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.booleanFromXMLAttribute(reader.getAttributeValue(i));
            } else if (name.equalsIgnoreCase("labelName")) {
                this.labelName = reader.getAttributeValue(i);
            }
        }
        // Reads child events until an END_ELEMENT at this level. Text, whitespace and other events
        // between children are passed over, because only START_ELEMENT is acted on.
        int state = 0;
        do {
            state = reader.next();
            if (state == XMLStreamReader.START_ELEMENT) {
                String elementName = reader.getLocalName();
                if (elementName.equalsIgnoreCase("CommandLineArguments")) {
                    // getElementText leaves the reader on the CommandLineArguments end tag. The
                    // loop condition still sees the earlier START_ELEMENT state, so the next call
                    // to next moves past that end tag instead of ending the loop there.
                    this.commandLineArguments = reader.getElementText();
                } else if (elementName.equalsIgnoreCase("Information")) {
                    // Nodes are collected in a list because their count is not known until the
                    // Information end tag is reached.
                    java.util.List valueList = new java.util.ArrayList();
                    int tagState;
                    do {
                        // nextTag skips whitespace and stops at the next start or end tag; under
                        // StAX it throws if non-whitespace text appears between nodes.
                        tagState = reader.nextTag();
                        // Any child start tag is parsed as a BuildInformationNode, whatever its
                        // name. This relies on that node's fromXML leaving the reader on its own
                        // end tag, so the next nextTag reaches either a sibling or the Information
                        // end tag that stops this loop.
                        if (tagState == XMLStreamReader.START_ELEMENT) {
                            valueList.add(new com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode());
                            ((com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode)valueList.get(valueList.size() - 1)).fromXML(reader);
                        }
                    } while (tagState != XMLStreamReader.END_ELEMENT);
                    // An Information element with no children yields a zero-length array, not
                    // null, and any earlier array is replaced rather than merged with.
                    this.information =(com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode[])valueList.toArray(new com.microsoft.schemas.TeamFoundation._2005._06.Build.BuildService._03.BuildInformationNode[0]);
                } else {
                    // Unknown child elements are consumed through their end tag, so their nested
                    // end tags cannot be taken for the wrapper's end and stop the outer loop
                    // early.
                    com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
                }
            }
        } while (state != XMLStreamReader.END_ELEMENT);
    }

    /**
     * Holds the argument of an equals call that is in progress on this instance. While it is set,
     * a nested call back into equals returns true only for that same argument, which stops endless
     * recursion through cyclic references.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance do not share the guard field
     * mid-comparison.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof BuildDetail)) return false;
        BuildDetail other = (BuildDetail) obj;
        if (obj == null) return false;
        // The same instance is equal at once, before the guard is consulted.
        if (this == obj) return true;
        // Reached only on re-entry during a comparison already running on this instance.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Marks the comparison as in progress before any field is compared, because field equals
        // calls may lead back here.
        __equalsCalc = obj;
        boolean _equals;
        // Each reference field matches only when both sides are null, or when this side's value
        // accepts the other's through equals. information is compared element by element with
        // Arrays.equals, and status and keepForever use ==. The && chain stops at the first field
        // that differs.
        _equals = true && 
            ((this.commandLineArguments==null && other.getCommandLineArguments()==null) || 
             (this.commandLineArguments!=null &&
              this.commandLineArguments.equals(other.getCommandLineArguments()))) &&
            ((this.information==null && other.getInformation()==null) || 
             (this.information!=null &&
              java.util.Arrays.equals(this.information, other.getInformation()))) &&
            ((this.uri==null && other.getUri()==null) || 
             (this.uri!=null &&
              this.uri.equals(other.getUri()))) &&
            ((this.buildNumber==null && other.getBuildNumber()==null) || 
             (this.buildNumber!=null &&
              this.buildNumber.equals(other.getBuildNumber()))) &&
            ((this.buildDefinitionUri==null && other.getBuildDefinitionUri()==null) || 
             (this.buildDefinitionUri!=null &&
              this.buildDefinitionUri.equals(other.getBuildDefinitionUri()))) &&
            ((this.startTime==null && other.getStartTime()==null) || 
             (this.startTime!=null &&
              this.startTime.equals(other.getStartTime()))) &&
            ((this.finishTime==null && other.getFinishTime()==null) || 
             (this.finishTime!=null &&
              this.finishTime.equals(other.getFinishTime()))) &&
            this.status == other.getStatus() &&
            ((this.quality==null && other.getQuality()==null) || 
             (this.quality!=null &&
              this.quality.equals(other.getQuality()))) &&
            ((this.compilationStatus==null && other.getCompilationStatus()==null) || 
             (this.compilationStatus!=null &&
              this.compilationStatus.equals(other.getCompilationStatus()))) &&
            ((this.testStatus==null && other.getTestStatus()==null) || 
             (this.testStatus!=null &&
              this.testStatus.equals(other.getTestStatus()))) &&
            ((this.dropLocation==null && other.getDropLocation()==null) || 
             (this.dropLocation!=null &&
              this.dropLocation.equals(other.getDropLocation()))) &&
            ((this.logLocation==null && other.getLogLocation()==null) || 
             (this.logLocation!=null &&
              this.logLocation.equals(other.getLogLocation()))) &&
            ((this.buildAgentUri==null && other.getBuildAgentUri()==null) || 
             (this.buildAgentUri!=null &&
              this.buildAgentUri.equals(other.getBuildAgentUri()))) &&
            ((this.configurationFolderUri==null && other.getConfigurationFolderUri()==null) || 
             (this.configurationFolderUri!=null &&
              this.configurationFolderUri.equals(other.getConfigurationFolderUri()))) &&
            ((this.configurationFolderGetTime==null && other.getConfigurationFolderGetTime()==null) || 
             (this.configurationFolderGetTime!=null &&
              this.configurationFolderGetTime.equals(other.getConfigurationFolderGetTime()))) &&
            ((this.sourceGetVersion==null && other.getSourceGetVersion()==null) || 
             (this.sourceGetVersion!=null &&
              this.sourceGetVersion.equals(other.getSourceGetVersion()))) &&
            ((this.requestedFor==null && other.getRequestedFor()==null) || 
             (this.requestedFor!=null &&
              this.requestedFor.equals(other.getRequestedFor()))) &&
            ((this.requestedBy==null && other.getRequestedBy()==null) || 
             (this.requestedBy!=null &&
              this.requestedBy.equals(other.getRequestedBy()))) &&
            ((this.lastChangedOn==null && other.getLastChangedOn()==null) || 
             (this.lastChangedOn!=null &&
              this.lastChangedOn.equals(other.getLastChangedOn()))) &&
            ((this.lastChangedBy==null && other.getLastChangedBy()==null) || 
             (this.lastChangedBy!=null &&
              this.lastChangedBy.equals(other.getLastChangedBy()))) &&
            this.keepForever == other.isKeepForever() &&
            ((this.labelName==null && other.getLabelName()==null) || 
             (this.labelName!=null &&
              this.labelName.equals(other.getLabelName())));
        // Clears the guard so later calls compare in full again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs on this instance, so a nested call caused by cyclic references
     * returns at once instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            // A re-entrant call adds 0 to the outer sum rather than recursing.
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each field's hash; null fields add nothing, and int overflow wraps
        // silently. With every reference field null, status 0 and keepForever false, the result is
        // 1 + 0 + 1237 = 1238, since 1237 is the hash of Boolean.FALSE.
        int _hashCode = 1;
        if (getCommandLineArguments() != null) {
            _hashCode += getCommandLineArguments().hashCode();
        }
        if (getInformation() != null) {
            // Adds element hashes one by one through reflection. The sum ignores order, so two
            // arrays holding the same nodes in a different order hash alike; null entries and
            // elements that are themselves arrays add nothing.
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getInformation());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getInformation(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getUri() != null) {
            _hashCode += getUri().hashCode();
        }
        if (getBuildNumber() != null) {
            _hashCode += getBuildNumber().hashCode();
        }
        if (getBuildDefinitionUri() != null) {
            _hashCode += getBuildDefinitionUri().hashCode();
        }
        if (getStartTime() != null) {
            _hashCode += getStartTime().hashCode();
        }
        if (getFinishTime() != null) {
            _hashCode += getFinishTime().hashCode();
        }
        // The status bitfield is added as its raw int value, so status 5 adds 5.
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
        if (getDropLocation() != null) {
            _hashCode += getDropLocation().hashCode();
        }
        if (getLogLocation() != null) {
            _hashCode += getLogLocation().hashCode();
        }
        if (getBuildAgentUri() != null) {
            _hashCode += getBuildAgentUri().hashCode();
        }
        if (getConfigurationFolderUri() != null) {
            _hashCode += getConfigurationFolderUri().hashCode();
        }
        if (getConfigurationFolderGetTime() != null) {
            _hashCode += getConfigurationFolderGetTime().hashCode();
        }
        if (getSourceGetVersion() != null) {
            _hashCode += getSourceGetVersion().hashCode();
        }
        if (getRequestedFor() != null) {
            _hashCode += getRequestedFor().hashCode();
        }
        if (getRequestedBy() != null) {
            _hashCode += getRequestedBy().hashCode();
        }
        if (getLastChangedOn() != null) {
            _hashCode += getLastChangedOn().hashCode();
        }
        if (getLastChangedBy() != null) {
            _hashCode += getLastChangedBy().hashCode();
        }
        // Adds 1231 when keepForever is true and 1237 when it is false, the standard Boolean hash
        // values.
        _hashCode += (isKeepForever() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getLabelName() != null) {
            _hashCode += getLabelName().hashCode();
        }
        // Clears the guard so the next call computes the full sum again.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
