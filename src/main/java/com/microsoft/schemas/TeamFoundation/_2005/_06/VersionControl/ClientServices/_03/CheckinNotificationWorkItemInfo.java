/*
 * Holds one work item reference for a checkin notification, an integer id and a
 * CheckinWorkItemAction, and moves it to and from XML with StAX. toXML writes both values as child
 * elements Id and CheckinAction inside an element whose name the caller chooses. fromXML reads
 * them back from a reader placed on that element's start tag. equals and hashCode use the same two
 * fields, each with a per-instance guard against re-entry.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.XMLEvent;

public class CheckinNotificationWorkItemInfo implements java.io.Serializable {
    public CheckinNotificationWorkItemInfo() {}
    public CheckinNotificationWorkItemInfo(
            int id,
            com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinWorkItemAction checkinAction) {
        this.id = id;
        this.checkinAction = checkinAction;
    }

    private int id;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    private com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinWorkItemAction checkinAction;
    public com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinWorkItemAction getCheckinAction() { return checkinAction; }
    public void setCheckinAction(com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.CheckinWorkItemAction checkinAction) { this.checkinAction = checkinAction; }

    public void toXML( XMLStreamWriter xmlrw, String name ) throws XMLStreamException {
        xmlrw.writeStartElement( name );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.toXML( xmlrw, "Id", this.id );
        com.elrotix.soap.xml.helpers.XMLStreamWriterHelper.enumToXML( xmlrw, "CheckinAction", this.checkinAction );
        xmlrw.writeEndElement();
    }

    /**
     * Must be called with the reader on this object's start element. getElementText leaves the
     * reader on each child's end tag, so the next END_ELEMENT the outer loop sees is this object's
     * own, which ends the read. Unknown children are skipped whole, and text events fall through
     * the switch. Child names match case-insensitively.
     */
    public void fromXML( XMLStreamReader xmlr ) throws XMLStreamException {
        while( true ) {
            switch( xmlr.next() ) {
                case XMLEvent.START_ELEMENT:
                    String localName = xmlr.getLocalName();
                    if( localName.equalsIgnoreCase( "Id" ) ) {
                        this.id = com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.intFromXML( xmlr.getElementText() );
                    } else if( localName.equalsIgnoreCase( "CheckinAction" ) ) {
                        // fromValue throws IllegalArgumentException for any text other than None,
                        // Resolve or Associate in exact case.
                        this.checkinAction = CheckinWorkItemAction.fromValue( xmlr.getElementText() );
                    } else
                        com.elrotix.soap.xml.helpers.XMLStreamReaderHelper.readUntilElementEnd( xmlr, localName );
                    break;
            case XMLEvent.END_ELEMENT:

                return ;
            }
        }
    }

    /**
     * Holds the object under comparison while equals runs. A nested call against that same object
     * returns true instead of recursing, and any other nested comparison returns false.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals( Object obj ) {
        if( !( obj instanceof CheckinNotificationWorkItemInfo ) ) return false;
        CheckinNotificationWorkItemInfo other = (CheckinNotificationWorkItemInfo)obj;
        if( obj == null ) return false;
        if( this == obj ) return true;
        if( __equalsCalc != null ) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true &&
                this.id == other.getId() &&
                ((this.checkinAction==null && other.getCheckinAction()==null) ||
                        (this.checkinAction!=null && this.checkinAction.equals(other.getCheckinAction())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if( __hashCodeCalc ) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is 1 plus the id plus the action's hash, so id 7 with a null action gives 8.
        int _hashCode = 1;
        _hashCode += getId();
        if( getCheckinAction() != null ) {
            _hashCode += getCheckinAction().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
