/*
 * Holds the reply to a bulk update (a success flag, an opaque result block, a stamp string and an
 * opaque metadata block) and converts it to and from StAX XML. toXML writes the fields in a fixed
 * order under a caller-named element and passes the result and metadata blocks to their own types.
 * fromXML walks the children of the current element and fills fields by name, in any order. equals
 * and hashCode cover all four fields and use per-instance guards against cyclic re-entry.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class BulkUpdateResponse implements java.io.Serializable {
    /**
     * Stays false when the reply has no BulkUpdateResult child, since a primitive cannot record
     * absence.
     */
    private boolean bulkUpdateResult;
    private com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseResult result;
    /**
     * Kept as the raw element text, with no parsing or format check.
     */
    private java.lang.String dbStamp;
    private com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseMetadata metadata;

    public BulkUpdateResponse() {
    }

    public BulkUpdateResponse(
            boolean BulkUpdateResult,
           com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseResult result,
           java.lang.String dbStamp,
           com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseMetadata metadata) {
           this.bulkUpdateResult = BulkUpdateResult;
           this.result = result;
           this.dbStamp = dbStamp;
           this.metadata = metadata;
    }


    /**
     * Gets the bulkUpdateResult value for this BulkUpdateResponse.
     * 
     * @return BulkUpdateResult
     */
    public boolean isBulkUpdateResult() {
        return bulkUpdateResult;
    }


    /**
     * Sets the bulkUpdateResult value for this BulkUpdateResponse.
     * 
     * @param BulkUpdateResult
     */
    public void setBulkUpdateResult(boolean BulkUpdateResult) {
        this.bulkUpdateResult = BulkUpdateResult;
    }


    /**
     * Gets the result value for this BulkUpdateResponse.
     * 
     * @return result
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseResult getResult() {
        return result;
    }


    /**
     * Sets the result value for this BulkUpdateResponse.
     * 
     * @param result
     */
    public void setResult(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseResult result) {
        this.result = result;
    }


    /**
     * Gets the dbStamp value for this BulkUpdateResponse.
     * 
     * @return dbStamp
     */
    public java.lang.String getDbStamp() {
        return dbStamp;
    }


    /**
     * Sets the dbStamp value for this BulkUpdateResponse.
     * 
     * @param dbStamp
     */
    public void setDbStamp(java.lang.String dbStamp) {
        this.dbStamp = dbStamp;
    }


    /**
     * Gets the metadata value for this BulkUpdateResponse.
     * 
     * @return metadata
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseMetadata getMetadata() {
        return metadata;
    }


    /**
     * Sets the metadata value for this BulkUpdateResponse.
     * 
     * @param metadata
     */
    public void setMetadata(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseMetadata metadata) {
        this.metadata = metadata;
    }

	/**
	 * Writes BulkUpdateResult, result, dbStamp and metadata in that order. The flag and stamp
	 * always go through the helper, while result and metadata are omitted entirely when null.
	 */
	public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
		writer.writeStartElement(name);
		
		XMLStreamWriterHelper.toXML(writer, "BulkUpdateResult", bulkUpdateResult);

        if (result!=null) {
			result.toXML(writer,"result");
        }
		
		XMLStreamWriterHelper.toXML(writer, "dbStamp", dbStamp);
		
		if (metadata!=null) {
			metadata.toXML(writer,"metadata");
		}
		
		writer.writeEndElement();
    }

    /**
     * Expects the reader on this element's START_ELEMENT and stops at the first END_ELEMENT
     * returned by next(), so every branch must move the reader past its child's end tag. Names are
     * matched case-insensitively.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int event;
        do {
        	event = reader.next();
        	if (event == XMLStreamReader.START_ELEMENT) {
        		String elementName = reader.getLocalName();
    			// getElementText, used here and for dbStamp, leaves the reader on the child's
    			// END_ELEMENT. The loop, however, tests the START_ELEMENT event saved earlier, so
    			// parsing goes on to the next sibling instead of stopping. The helper turns the
    			// text into the boolean.
    			if (elementName.equalsIgnoreCase("BulkUpdateResult"))
    				bulkUpdateResult = XMLStreamReaderHelper.booleanFromXML(reader.getElementText());
    			else if (elementName.equalsIgnoreCase("result"))
    			{
    				// A fresh object is created for each result child, so a repeated child
    				// replaces the earlier one rather than merging into it.
    				result = new com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseResult();
    				result.fromXML(reader);
    			}
    			else if (elementName.equalsIgnoreCase("dbStamp"))
    				dbStamp = reader.getElementText();
    			else if (elementName.equalsIgnoreCase("metadata"))
    			{
    				metadata = new com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponseMetadata();
    				metadata.fromXML(reader);
    			}
    			else	// This holds any other elements that we do not know of.
    			{
    				// Unknown children are skipped along with their subtree, so their inner end
    				// tags do not end the loop.
    				XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
    			}
    		}
        } while (event != XMLStreamReader.END_ELEMENT);
	}

    /**
     * Records the object under comparison; a re-entrant equals on this instance answers by
     * identity against it, which stops infinite recursion through cyclic fields.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponse))
            return false;
        com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponse other = (com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdateResponse) obj;
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The flag compares by value. result, dbStamp and metadata each count as equal when null
        // on both sides or equal by their own equals.
        _equals = true && 
            this.bulkUpdateResult == other.isBulkUpdateResult() &&
            ((this.result==null && other.getResult()==null) || 
             (this.result!=null &&
              this.result.equals(other.getResult()))) &&
            ((this.dbStamp==null && other.getDbStamp()==null) || 
             (this.dbStamp!=null &&
              this.dbStamp.equals(other.getDbStamp()))) &&
            ((this.metadata==null && other.getMetadata()==null) || 
             (this.metadata!=null &&
              this.metadata.equals(other.getMetadata())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode is running, so a cyclic path back to this instance adds 0.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        // Boolean.TRUE hashes to 1231 and FALSE to 1237, so a true flag with the other three
        // fields null gives 1 + 1231 = 1232.
        _hashCode += (isBulkUpdateResult()? Boolean.TRUE : Boolean.FALSE).hashCode();
        if (getResult() != null) {
            _hashCode += getResult().hashCode();
        }
        if (getDbStamp() != null) {
            _hashCode += getDbStamp().hashCode();
        }
        if (getMetadata() != null) {
            _hashCode += getMetadata().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
