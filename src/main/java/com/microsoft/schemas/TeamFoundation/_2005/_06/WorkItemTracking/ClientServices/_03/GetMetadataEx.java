/*
 * Carries the metadataHave array and the useMaster flag sent with a GetMetadataEx request, and
 * reads and writes them as XML through StAX. toXML emits a wrapper element named by the caller;
 * fromXML consumes that wrapper's children and skips any unknown ones. equals and hashCode are
 * synchronized and use guard fields on the instance to break recursion through cyclic references.
 */
package com.microsoft.schemas.TeamFoundation._2005._06.WorkItemTracking.ClientServices._03;

import static javax.xml.stream.XMLStreamConstants.END_ELEMENT;
import static javax.xml.stream.XMLStreamConstants.START_ELEMENT;

import com.elrotix.soap.xml.helpers.XMLStreamReaderHelper;
import com.elrotix.soap.xml.helpers.XMLStreamWriterHelper;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Arguments for the web service
 * method: GetMetadataEx
 */
public class GetMetadataEx  implements Serializable {
	private MetadataTableHaveEntry[] metadataHave;
	private boolean useMaster;

	public GetMetadataEx() {
	}

	public GetMetadataEx(MetadataTableHaveEntry[] metadataHave, boolean useMaster) {
		this.metadataHave = metadataHave;
		this.useMaster = useMaster;
	}
	
	public MetadataTableHaveEntry[] getMetadataHave() {
		return metadataHave;
	}

	public void setMetadataHave(MetadataTableHaveEntry[] metadataHave) {
		this.metadataHave = metadataHave;
	}

	public boolean isUseMaster() {
		return useMaster;
	}

	public void setUseMaster(boolean useMaster) {
		this.useMaster = useMaster;
	}
	
	public void toXML( XMLStreamWriter out, String name ) throws XMLStreamException {
		out.writeStartElement( name );
		// No metadataHave element is written for a null or empty array, and null slots are left
		// out, so an empty array does not survive a round trip.
		if ( metadataHave != null && metadataHave.length > 0 ) {
			out.writeStartElement( "metadataHave" );
			for ( int i = 0; i < metadataHave.length; i++ )
				if ( metadataHave[i] != null )
					metadataHave[i].toXML( out, "MetadataTableHaveEntry" );
			out.writeEndElement();
		}
		// The flag is written in every case, so the reader always finds a useMaster element.
		XMLStreamWriterHelper.toXML( out, "useMaster", useMaster );
		out.writeEndElement();
	}

	/**
	 * Assumes the reader is positioned on the wrapper's start tag. Child elements are read to
	 * their end tags, so the END_ELEMENT that ends the loop belongs to the wrapper.
	 */
	public void fromXML( XMLStreamReader in ) throws XMLStreamException {
		int type;
		String name;
		do {
			type = in.next();
			if ( type == START_ELEMENT ) {
				name = in.getLocalName();
				if ( name.equalsIgnoreCase( "metadataHave" ) ) {
					ArrayList list = new ArrayList();
					int childType;
					do {
						// Every start tag inside metadataHave becomes one MetadataTableHaveEntry,
						// regardless of its name. An empty metadataHave element gives a
						// zero-length array rather than null.
						childType = in.nextTag();
						if ( childType == START_ELEMENT ) {
							MetadataTableHaveEntry content = new MetadataTableHaveEntry();
							list.add( content );
							content.fromXML( in );
						}
					} while ( childType != END_ELEMENT );
					metadataHave = (MetadataTableHaveEntry[]) list.toArray( new MetadataTableHaveEntry[0] );
				}
				// boolean type useMaster
				else if ( name.equalsIgnoreCase( "useMaster" ) ) {
					useMaster = XMLStreamReaderHelper.booleanFromXML( in.getElementText() );
				}
				else
					XMLStreamReaderHelper.readUntilElementEnd( in, name );
			}
		} while ( type != END_ELEMENT );
	}
	
	//
	// equals
	//
	private Object __equalsCalc = null;
	public synchronized boolean equals( Object obj ) {
		if ( ! ( obj instanceof GetMetadataEx ) ) return false;
		GetMetadataEx other = (GetMetadataEx) obj;
		if ( obj == null ) return false;
		if ( this == obj ) return true;
		if ( __equalsCalc != null ) return ( __equalsCalc == obj );
		__equalsCalc = obj;
		boolean result = true;
		// Arrays.equals compares entries pairwise with their own equals, so order matters. A null
		// array on one side and a non-null array on the other makes the objects unequal.
		if ( (this.metadataHave == null && other.getMetadataHave() == null) 
			|| (this.metadataHave != null && Arrays.equals(this.metadataHave, other.getMetadataHave())) ) {
		}
		else
			result = false;
		result = result && this.useMaster == other.isUseMaster();

		__equalsCalc = null;
		return result;
	}
	
	private boolean __hashCodeCalc = false;
	/**
	 * The hash is 1 plus the hashes of the non-null entries plus the hash of useMaster. For
	 * example, a null array with useMaster false gives 1 + 1237 = 1238. Addition ignores order and
	 * wraps on overflow.
	 */
	public synchronized int hashCode() {
		if ( __hashCodeCalc ) return 0;
		__hashCodeCalc = true;
		int result = 1;
		if ( getMetadataHave() != null ) {
			for ( int i = 0; i < Array.getLength( getMetadataHave() ); i++ ) {
				Object obj = Array.get( getMetadataHave(), i );
				if ( obj != null && ! obj.getClass().isArray() ) {
					result += obj.hashCode();
				}
			}
		}
		result += ( this.isUseMaster() ? Boolean.TRUE : Boolean.FALSE ).hashCode();
		__hashCodeCalc = false;
		return result;
	}
	
}
