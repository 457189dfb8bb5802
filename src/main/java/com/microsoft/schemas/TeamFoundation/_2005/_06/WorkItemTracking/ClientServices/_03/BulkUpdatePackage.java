/*
 * Carries an arbitrary list of DOM elements as the package payload of a bulk update and moves it
 * to and from StAX XML through shared helpers. toXML wraps the elements in an element named by the
 * caller, and fromXML hands the reader to the helper to rebuild the array. equals and hashCode
 * work on that array with the same re-entry guards as the other message types.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import com.elrotix.soap.dom.AnyContentType;
import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class BulkUpdatePackage implements AnyContentType, java.io.Serializable{
    /**
     * The raw child elements in the order the helper produced or the caller set them; null means
     * no content.
     */
    private Element[] _any;

    public BulkUpdatePackage() {
    }

    public BulkUpdatePackage(
           Element[] _any) {
           this._any = _any;
    }


    /**
     * Gets the _any value for this BulkUpdatePackage.
     * 
     * @return _any
     */
    public Element[] get_any() {
        return _any;
    }


    /**
     * Sets the _any value for this BulkUpdatePackage.
     * 
     * @param _any
     */
    public void set_any(Element[] _any) {
        this._any = _any;
    }

	public void toXML(XMLStreamWriter writer, String name) throws XMLStreamException {
		// The wrapper element is written even when _any is null or empty, so the element itself is
		// always present in the output.
		writer.writeStartElement(name);
		XMLStreamWriterHelper.writeElements(writer, _any);
		writer.writeEndElement();
    }

    public void fromXML(XMLStreamReader reader) throws XMLStreamException {
    	// Replaces any earlier content with whatever the helper reads from the reader's current
    	// position; nothing is merged.
    	_any = XMLStreamReaderHelper.readElements(reader);
	}

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage)) return false;
        com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage other = (com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03.BulkUpdatePackage) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two packages are equal when both arrays are null or when Arrays.equals holds, which
        // compares the Element objects pairwise using their own equals.
        _equals = true && 
            ((this._any==null && other.get_any()==null) || 
             (this._any!=null &&
              java.util.Arrays.equals(this._any, other.get_any())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null, non-array element, so a null or empty
        // array hashes to 1.
        int _hashCode = 1;
        if (get_any() != null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(get_any());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(get_any(), i);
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
