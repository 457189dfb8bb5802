/*
 * Holds a bulk-update request body, an opaque package of DOM content plus an array of metadata
 * table entries, and converts it to and from StAX XML. toXML writes a wrapper element named by the
 * caller and passes the package and each entry to their own toXML. fromXML walks the children of
 * the current element and hands each one back to those same types. equals and hashCode compare
 * field by field, and each uses a per-instance re-entry guard so cyclic object graphs do not
 * recurse forever.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class BulkUpdate implements java.io.Serializable {
    /**
     * Written as the "package" child element and left out of the XML entirely when null.
     */
    private com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage _package;
    /**
     * Written under a "metadataHave" wrapper, but a null or empty array produces no wrapper and
     * null slots are skipped, so a round trip turns an empty array into null and drops null
     * entries.
     */
    private com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave;

    public BulkUpdate() {
    }

    public BulkUpdate(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage _package,
           com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave) {
           this._package = _package;
           this.metadataHave = metadataHave;
    }


    /**
     * Gets the _package value for this BulkUpdate.
     * 
     * @return _package
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage get_package() {
        return _package;
    }


    /**
     * Sets the _package value for this BulkUpdate.
     * 
     * @param _package
     */
    public void set_package(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage _package) {
        this._package = _package;
    }


    /**
     * Gets the metadataHave value for this BulkUpdate.
     * 
     * @return metadataHave
     */
    public com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] getMetadataHave() {
        return metadataHave;
    }


    /**
     * Sets the metadataHave value for this BulkUpdate.
     * 
     * @param metadataHave
     */
    public void setMetadataHave(com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[] metadataHave) {
        this.metadataHave = metadataHave;
    }

	/**
	 * The start tag is always written and always closed, so an instance with both fields null
	 * still produces an empty element with the given name.
	 */
	public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
		writer.writeStartElement(name);
		
        if (_package!=null) {
			_package.toXML(writer,"package");
        }
        if (metadataHave != null && metadataHave.length>0) {
			writer.writeStartElement("metadataHave");
            for (int i=0; i<metadataHave.length; i++) {
                if (metadataHave[i]!=null) {
    				metadataHave[i].toXML(writer,"MetadataTableHaveEntry");
                }
            }
			writer.writeEndElement();
		}
		
		writer.writeEndElement();
    }

    /**
     * Expects the reader on this element's START_ELEMENT. Each next() call advances one event, and
     * the loop stops at the first END_ELEMENT it returns, so every branch must leave the reader
     * past its child's end tag or parsing would end early. Names match case-insensitively, so a
     * "Package" child also fills _package.
     */
    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
        int event;
        do {
        	event = reader.next();
        	if (event == XMLStreamReader.START_ELEMENT) {
        		String elementName = reader.getLocalName();
    			if (elementName.equalsIgnoreCase("package"))
    			{
    				_package = new com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage();
    				_package.fromXML(reader);
    			}
    			else if (elementName.equalsIgnoreCase("metadataHave"))
    			{
        	    	// Collects entries in document order, and any child start tag is read as an
        	    	// entry whatever its name. Three children give an array of length three. An
        	    	// empty wrapper makes nextTag return END_ELEMENT at once and yields a
        	    	// zero-length array. nextTag also skips whitespace between children.
        	    	ArrayList list = new ArrayList();
        	    	int tagEvent;
        	    	do {
        	    		tagEvent = reader.nextTag();
	        			if (tagEvent == XMLStreamReader.START_ELEMENT) {
		    				com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry entry = new com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry();
		    				list.add(entry);
		    				entry.fromXML(reader);
	        			}
        	    	} while (tagEvent != XMLStreamReader.END_ELEMENT);
        	    	
    				metadataHave = (com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[]) list.toArray(new com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.MetadataTableHaveEntry[0]);
    			}
    			else	// This holds any other elements that we do not know of.
    			{
    				// Skips an unknown child together with its subtree, so its nested end tags are
    				// not mistaken for this element's end.
    				XMLStreamReaderHelper.readUntilElementEnd(reader, elementName);
    			}
    		}
        } while (event != XMLStreamReader.END_ELEMENT);
	}

    /**
     * Holds the object being compared while equals runs; a re-entrant call on this instance
     * returns true only for that same object, which breaks cycles in the field graph.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdate))
            return false;
        com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdate other = (com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdate) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Fields null on both sides count as equal, and the arrays are compared element by
        // element, in order, with Arrays.equals.
        _equals = true && 
            ((this._package==null && other.get_package()==null) || 
             (this._package!=null &&
              this._package.equals(other.get_package()))) &&
            ((this.metadataHave==null && other.getMetadataHave()==null) || 
             (this.metadataHave!=null &&
              java.util.Arrays.equals(this.metadataHave, other.getMetadataHave())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a cyclic re-entry contributes 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums from 1, so a package hashing to 5 with entries hashing to 2 and 3 gives 1+5+2+3 =
        // 11. Null entries and nested arrays add nothing. Because addition ignores order,
        // reordered entries hash the same while equals still tells them apart.
        int _hashCode = 1;
        if (get_package() != null) {
            _hashCode += get_package().hashCode();
        }
        if (getMetadataHave() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getMetadataHave());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getMetadataHave(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
