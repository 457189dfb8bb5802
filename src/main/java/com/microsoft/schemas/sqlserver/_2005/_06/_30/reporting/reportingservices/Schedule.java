/*
 * Carries a schedule's identifier, name, definition, description, creator, two run times,
 * references flag and state, and converts them to and from StAX XML. toXML writes the nine values
 * in a fixed order inside a wrapper named by the caller, and gives the nested ScheduleDefinition
 * its own Definition wrapper. fromXML matches children by case-insensitive name and hands
 * Definition to a fresh ScheduleDefinition. equals and hashCode cover all nine fields and use
 * per-instance flags to stop re-entrant calls.
 */
package com.microsoft.schemas.sqlserver._2005._06._30.reporting.reportingservices;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class Schedule implements Serializable {
    private String scheduleID;
    private String name;
    private ScheduleDefinition definition;
    private String description;
    private String creator;
    private Calendar nextRunTime;
    private Calendar lastRunTime;
    /**
     * Being a primitive, it defaults to false and cannot be absent. equals compares it with ==,
     * and hashCode always adds a Boolean hash for it.
     */
    private boolean referencesPresent;
    private ScheduleStateEnum state;

    public Schedule() {
    }

    /**
     * Stores every argument as given, with no checks or copies. The two Calendar objects therefore
     * stay shared with the caller, and later changes to them show through this object.
     */
    public Schedule(String scheduleID, String name,
                    ScheduleDefinition definition, String description,
                    String creator, Calendar nextRunTime, Calendar lastRunTime,
                    boolean referencesPresent, ScheduleStateEnum state) {
        this.scheduleID = scheduleID;
        this.name = name;
        this.definition = definition;
        this.description = description;
        this.creator = creator;
        this.nextRunTime = nextRunTime;
        this.lastRunTime = lastRunTime;
        this.referencesPresent = referencesPresent;
        this.state = state;
    }


    /**
     * Gets the scheduleID value for this Schedule.
     *
     * @return scheduleID
     */
    public String getScheduleID() {
        return scheduleID;
    }


    /**
     * Sets the scheduleID value for this Schedule.
     *
     * @param scheduleID
     */
    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }


    /**
     * Gets the name value for this Schedule.
     *
     * @return name
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name value for this Schedule.
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the definition value for this Schedule.
     *
     * @return definition
     */
    public ScheduleDefinition getDefinition() {
        return definition;
    }


    /**
     * Sets the definition value for this Schedule.
     *
     * @param definition
     */
    public void setDefinition(ScheduleDefinition definition) {
        this.definition = definition;
    }


    /**
     * Gets the description value for this Schedule.
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }


    /**
     * Sets the description value for this Schedule.
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Gets the creator value for this Schedule.
     *
     * @return creator
     */
    public String getCreator() {
        return creator;
    }


    /**
     * Sets the creator value for this Schedule.
     *
     * @param creator
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }


    /**
     * Gets the nextRunTime value for this Schedule.
     *
     * @return nextRunTime
     */
    public Calendar getNextRunTime() {
        return nextRunTime;
    }


    /**
     * Sets the nextRunTime value for this Schedule.
     *
     * @param nextRunTime
     */
    public void setNextRunTime(Calendar nextRunTime) {
        this.nextRunTime = nextRunTime;
    }


    /**
     * Gets the lastRunTime value for this Schedule.
     *
     * @return lastRunTime
     */
    public Calendar getLastRunTime() {
        return lastRunTime;
    }


    /**
     * Sets the lastRunTime value for this Schedule.
     *
     * @param lastRunTime
     */
    public void setLastRunTime(Calendar lastRunTime) {
        this.lastRunTime = lastRunTime;
    }


    /**
     * Gets the referencesPresent value for this Schedule.
     *
     * @return referencesPresent
     */
    public boolean isReferencesPresent() {
        return referencesPresent;
    }


    /**
     * Sets the referencesPresent value for this Schedule.
     *
     * @param referencesPresent
     */
    public void setReferencesPresent(boolean referencesPresent) {
        this.referencesPresent = referencesPresent;
    }


    /**
     * Gets the state value for this Schedule.
     *
     * @return state
     */
    public ScheduleStateEnum getState() {
        return state;
    }


    /**
     * Sets the state value for this Schedule.
     *
     * @param state
     */
    public void setState(ScheduleStateEnum state) {
        this.state = state;
    }

    /**
     * Children are written in the order ScheduleID, Name, Definition, Description, Creator,
     * NextRunTime, LastRunTime, ReferencesPresent, State. Definition is skipped when null, while
     * every other value is passed to the helpers whatever it holds.
     */
    public void toXML(XMLStreamWriter w, String wrapper) throws XMLStreamException {

        w.writeStartElement(wrapper);

        XMLStreamWriterHelper.toXML(w, "ScheduleID", scheduleID);
        XMLStreamWriterHelper.toXML(w, "Name", name);

        if (definition != null)
            definition.toXML(w, "Definition");

        XMLStreamWriterHelper.toXML(w, "Description", description);
        XMLStreamWriterHelper.toXML(w, "Creator", creator);
        XMLStreamWriterHelper.toXML(w, "NextRunTime", nextRunTime);
        XMLStreamWriterHelper.toXML(w, "LastRunTime", lastRunTime);
        XMLStreamWriterHelper.toXML(w, "ReferencesPresent", referencesPresent);
        XMLStreamWriterHelper.enumToXML(w, "State", state);

        w.writeEndElement();
    }

    /**
     * Precondition: the reader is on the Schedule start tag. Each scalar child is read with
     * getElementText, which leaves the reader on that child's end tag, so the loop does not take
     * it for the schedule's end. Children absent from the input leave their fields as they were;
     * on a reused instance, for example, a missing State keeps the previous state.
     */
    public void fromXML(XMLStreamReader r) throws XMLStreamException {
        int eventType;

        while (true) {
            eventType = r.next();

            if (eventType == XMLStreamConstants.START_ELEMENT) {
                String elementName = r.getLocalName();

                if (elementName.equalsIgnoreCase("ScheduleID"))
                    scheduleID = r.getElementText();
                else if (elementName.equalsIgnoreCase("Name"))
                    name = r.getElementText();
                else if (elementName.equalsIgnoreCase("Definition")) {
                    // A new ScheduleDefinition is built for each Definition element and parses its
                    // own children. After it returns, the next END_ELEMENT this loop sees ends the
                    // whole Schedule, so the nested parse has to consume everything through the
                    // Definition end tag.
                    definition = new ScheduleDefinition();
                    definition.fromXML(r);
                }
                else if (elementName.equalsIgnoreCase("Description"))
                    description = r.getElementText();
                else if (elementName.equalsIgnoreCase("Creator"))
                    creator = r.getElementText();
                else if (elementName.equalsIgnoreCase("NextRunTime"))
                    nextRunTime = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
                else if (elementName.equalsIgnoreCase("LastRunTime"))
                    lastRunTime = XMLStreamReaderHelper.calendarFromXML(r.getElementText());
                else if (elementName.equalsIgnoreCase("ReferencesPresent"))
                    referencesPresent = XMLStreamReaderHelper.booleanFromXML(r.getElementText());
                else if (elementName.equalsIgnoreCase("State"))
                    state = ScheduleStateEnum.fromValue(r.getElementText());
                else
                    XMLStreamReaderHelper.readUntilElementEnd(r, elementName);
            }

            if (eventType == XMLStreamConstants.END_ELEMENT)
                break;
        }
    }

    /**
     * Holds the object under comparison while equals runs, and is reset to null before returning
     * so that later calls compare normally.
     */
    private Object __equalsCalc = null;

    /**
     * If a nested field comparison calls back into this object, the guard answers true only for
     * the same other object, which stops cyclic recursion. The two run times use Calendar.equals,
     * which also compares calendar parameters such as the time zone. One instant held in two
     * different zones is therefore not equal.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Schedule))
            return false;

        Schedule other = (Schedule) obj;

        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;

        boolean _equals;
        _equals =
                ((this.scheduleID == null && other.getScheduleID() == null) ||
                        (this.scheduleID != null &&
                                this.scheduleID.equals(other.getScheduleID()))) &&
                        ((this.name == null && other.getName() == null) ||
                                (this.name != null &&
                                        this.name.equals(other.getName()))) &&
                        ((this.definition == null && other.getDefinition() == null) ||
                                (this.definition != null &&
                                        this.definition.equals(other.getDefinition()))) &&
                        ((this.description == null && other.getDescription() == null) ||
                                (this.description != null &&
                                        this.description.equals(other.getDescription()))) &&
                        ((this.creator == null && other.getCreator() == null) ||
                                (this.creator != null &&
                                        this.creator.equals(other.getCreator()))) &&
                        ((this.nextRunTime == null && other.getNextRunTime() == null) ||
                                (this.nextRunTime != null &&
                                        this.nextRunTime.equals(other.getNextRunTime()))) &&
                        ((this.lastRunTime == null && other.getLastRunTime() == null) ||
                                (this.lastRunTime != null &&
                                        this.lastRunTime.equals(other.getLastRunTime()))) &&
                        this.referencesPresent == other.isReferencesPresent() &&
                        ((this.state == null && other.getState() == null) ||
                                (this.state != null &&
                                        this.state.equals(other.getState())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    /**
     * Sums 1, each non-null field's hash and the Boolean hash of referencesPresent, and lets int
     * overflow wrap. With every object field null and referencesPresent false, the result is 1 +
     * 1237 = 1238. A re-entrant call returns 0.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getScheduleID() != null) {
            _hashCode += getScheduleID().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getDefinition() != null) {
            _hashCode += getDefinition().hashCode();
        }
        if (getDescription() != null) {
            _hashCode += getDescription().hashCode();
        }
        if (getCreator() != null) {
            _hashCode += getCreator().hashCode();
        }
        if (getNextRunTime() != null) {
            _hashCode += getNextRunTime().hashCode();
        }
        if (getLastRunTime() != null) {
            _hashCode += getLastRunTime().hashCode();
        }
        // Boxing selects the fixed Boolean hashes, 1231 for true and 1237 for false, so the flag
        // always changes the sum.
        _hashCode += (isReferencesPresent() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getState() != null) {
            _hashCode += getState().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
